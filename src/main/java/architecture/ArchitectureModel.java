package architecture;

import org.eclipse.emf.ecore.EObject;

/**
 * The root of an architecture model; the package's factory creates its instances.
 */
public interface ArchitectureModel extends EObject {
}
