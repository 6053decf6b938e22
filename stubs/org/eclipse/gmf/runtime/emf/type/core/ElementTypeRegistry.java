// Stand-in for GMF's element type registry: the metamodel and specialization types of plugin.xml.
package org.eclipse.gmf.runtime.emf.type.core;

import java.util.*;
import org.eclipse.core.runtime.*;
import org.eclipse.emf.ecore.*;

public class ElementTypeRegistry {

	private static final ElementTypeRegistry INSTANCE = new ElementTypeRegistry();

	private final Map<String, IElementType> types = new LinkedHashMap<>();

	/**
	 * Reads the element type extensions once; unlike GMF, advice bindings and edit helpers are not
	 * kept.
	 */
	private ElementTypeRegistry() {
		for (IConfigurationElement metamodel : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.gmf.runtime.emf.type.core.elementTypes")) {
			EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(metamodel.getAttribute("nsURI"));
			for (IConfigurationElement e : metamodel.getChildren()) {
				String id = e.getAttribute("id");
				EClass eClass = e.getName().equals("metamodelType") ? (EClass) ePackage.getEClassifier(e.getAttribute("eclass"))
						: types.get(e.getChildren("specializes")[0].getAttribute("id")).getEClass();
				types.put(id, new IElementType() {
					public String getId() {
						return id;
					}

					public EClass getEClass() {
						return eClass;
					}

					@SuppressWarnings("unchecked")
					public <T> T getAdapter(Class<T> adapter) {
						return adapter.isInstance(this) ? (T) this : null;
					}
				});
			}
		}
	}

	public static ElementTypeRegistry getInstance() {
		return INSTANCE;
	}

	public IElementType getType(String id) {
		return types.get(id);
	}

	public IElementType getElementType(EObject element) {
		return types.values().stream().filter(t -> t.getEClass() == element.eClass()).findFirst().orElse(null);
	}
}
