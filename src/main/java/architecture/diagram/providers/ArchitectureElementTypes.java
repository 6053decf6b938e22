/*
 * Holds the diagram's element types, each looked up once at class load from GMF's
 * ElementTypeRegistry by "Architecture.diagram." plus its id, and finds icons for them. Icons are
 * keyed by the type's EClass name, loaded lazily from the plug-in's icons folder and cached in the
 * plug-in's image registry, so a descriptor is registered once per class name and reused
 * afterwards.
 */
package architecture.diagram.providers;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The element types that plugin.xml declares, with their icons.
 */
public class ArchitectureElementTypes {

	public static final IElementType Architecture_2001 = getElementType("Architecture_2001");

	public static final IElementType Architecture_3001 = getElementType("Architecture_3001");

	public static final IElementType Interface_3004 = getElementType("Interface_3004");

	public static final IElementType Primitive_3005 = getElementType("Primitive_3005");

	public static final IElementType Algorithm_3006 = getElementType("Algorithm_3006");

	public static final IElementType Input_3002 = getElementType("Input_3002");

	public static final IElementType Output_3003 = getElementType("Output_3003");

	public static final IElementType Connector_4001 = getElementType("Connector_4001");

	private static IElementType getElementType(String id) {
		// For example "Input_3002" becomes "Architecture.diagram.Input_3002", which has to match a
		// registered element type id.
		return ElementTypeRegistry.getInstance().getType("Architecture.diagram." + id);
	}

	/**
	 * The EClass of the hint's element type, or null when the hint has none.
	 */
	public static ENamedElement getElement(IAdaptable hint) {
		IElementType type = hint.getAdapter(IElementType.class);
		return type == null ? null : type.getEClass();
	}

	public static ImageDescriptor getImageDescriptor(IAdaptable hint) {
		ENamedElement element = getElement(hint);
		if (element == null) {
			return null;
		}
		ImageRegistry registry = ArchitectureDiagramEditorPlugin.getInstance().getImageRegistry();
		// Registers only on the first request for a class name: for class Input the path is
		// icons/Input.gif in this plug-in.
		if (registry.getDescriptor(element.getName()) == null) {
			registry.put(element.getName(), AbstractUIPlugin.imageDescriptorFromPlugin(
					ArchitectureDiagramEditorPlugin.ID, "icons/" + element.getName() + ".gif"));
		}
		return registry.getDescriptor(element.getName());
	}

	public static Image getImage(IAdaptable hint) {
		// getImageDescriptor runs first so the descriptor is registered before the registry is
		// asked to build the image; a hint without an element type gives null.
		return getImageDescriptor(hint) == null ? null
				: ArchitectureDiagramEditorPlugin.getInstance().getImageRegistry().get(getElement(hint).getName());
	}
}
