/*
 * Maps between notation views, domain elements and the integer visual IDs that select which kind
 * of view is used. A view's ID is parsed from its type string, and getType turns an ID back into
 * that string. getModelID walks up the view tree to find the model a view belongs to. Both the
 * node lookup and canCreateNode check that model ID before consulting fixed containment tables
 * keyed on the container's ID. Unmatched cases return -1 or false.
 */
package architecture.diagram.part;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This registry is used to determine which type of visual object should be
 * created for the corresponding Diagram, Node, ChildNode or Link represented
 * by a domain model object.
 */
public class ArchitectureVisualIDRegistry {

	/**
	 * Debug option that, when set to "true", makes unparsable view types get logged.
	 */
	private static final String DEBUG_KEY = "Architecture.diagram/debug/visualID"; //$NON-NLS-1$

	/**
	 * A diagram is 1000 only if its type is "Architecture", and any other diagram gives -1. For
	 * other views the type string is parsed, so type "3002" gives 3002.
	 */
	public static int getVisualID(View view) {
		if (view instanceof Diagram) {
			if ("Architecture".equals(view.getType())) { //$NON-NLS-1$
				return 1000;
			} else {
				return -1;
			}
		}
		return getVisualID(view.getType());
	}

	/**
	 * Climbs from the view toward its diagram, and the first Shortcut annotation found supplies
	 * the model ID. Without one, the diagram's type is the answer; a diagram passed in directly
	 * returns its own type at once.
	 */
	public static String getModelID(View view) {
		View diagram = view.getDiagram();
		while (view != diagram) {
			EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
			if (annotation != null) {
				return annotation.getDetails().get("modelID"); //$NON-NLS-1$
			}
			view = (View) view.eContainer();
		}
		return diagram != null ? diagram.getType() : null;
	}

	public static int getVisualID(String type) {
		try {
			// Non-numeric types such as "Note" fall through to -1, and they are logged only when
			// the debug option is on.
			return Integer.parseInt(type);
		} catch (NumberFormatException e) {
			if (Boolean.TRUE.toString().equalsIgnoreCase(
					Platform.getDebugOption(DEBUG_KEY))) {
				ArchitectureDiagramEditorPlugin.getInstance().logError(
						"Unable to parse view type as a visualID number: "
								+ type);
			}
		}
		return -1;
	}

	/**
	 * Inverse of getVisualID(String): 2001 becomes "2001".
	 */
	public static String getType(int visualID) {
		return Integer.toString(visualID);
	}

	/**
	 * Only an element whose class is ArchitectureModel or a subclass can root this diagram; null
	 * or any other class gives -1.
	 */
	public static int getDiagramVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		if (architecture.ArchitecturePackage.eINSTANCE.getArchitectureModel()
				.isSuperTypeOf(domainElement.eClass())
				&& isDiagram((architecture.ArchitectureModel) domainElement)) {
			return 1000;
		}
		return -1;
	}

	/**
	 * 1000 is the diagram view; the 7xxx views hold nested elements.
	 */
	public static int getNodeVisualID(View containerView, EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		// Containers from any other model give -1. A container whose model ID is lowercase
		// "architecture" is accepted only if it is itself a diagram, and it is then treated as
		// 1000.
		String containerModelID = ArchitectureVisualIDRegistry
				.getModelID(containerView);
		if (!"Architecture".equals(containerModelID) //$NON-NLS-1$
				&& !"architecture".equals(containerModelID)) {
			return -1;
		}
		int containerVisualID;
		if ("Architecture".equals(containerModelID)) { //$NON-NLS-1$
			containerVisualID = ArchitectureVisualIDRegistry
					.getVisualID(containerView);
		} else {
			if (containerView instanceof Diagram) {
				containerVisualID = 1000;
			} else {
				return -1;
			}
		}
		// Example: an Input placed in a view of type "2001" gives 3002. Within each case the class
		// checks run in order, and the first match wins.
		switch (containerVisualID) {
		case 1000:
			if (architecture.ArchitecturePackage.eINSTANCE.getArchitecture()
					.isSuperTypeOf(domainElement.eClass())) {
				return 2001;
			}
			break;
		case 2001:
			if (architecture.ArchitecturePackage.eINSTANCE.getInput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3002;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getOutput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3003;
			}
			break;
		case 3001:
			if (architecture.ArchitecturePackage.eINSTANCE.getInput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3002;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getOutput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3003;
			}
			break;
		case 3004:
			if (architecture.ArchitecturePackage.eINSTANCE.getInput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3002;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getOutput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3003;
			}
			break;
		case 3005:
			if (architecture.ArchitecturePackage.eINSTANCE.getInput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3002;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getOutput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3003;
			}
			break;
		case 3006:
			if (architecture.ArchitecturePackage.eINSTANCE.getInput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3002;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getOutput()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3003;
			}
			break;
		// The three compartment IDs accept the same four element kinds and give the same results.
		case 7001:
			if (architecture.ArchitecturePackage.eINSTANCE.getArchitecture()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3001;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getInterface()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3004;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getPrimitive()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3005;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getAlgorithm()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3006;
			}
			break;
		case 7002:
			if (architecture.ArchitecturePackage.eINSTANCE.getArchitecture()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3001;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getInterface()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3004;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getPrimitive()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3005;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getAlgorithm()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3006;
			}
			break;
		case 7003:
			if (architecture.ArchitecturePackage.eINSTANCE.getArchitecture()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3001;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getInterface()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3004;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getPrimitive()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3005;
			}
			if (architecture.ArchitecturePackage.eINSTANCE.getAlgorithm()
					.isSuperTypeOf(domainElement.eClass())) {
				return 3006;
			}
			break;
		default:
			break;
		}
		return -1;
	}

	/**
	 * Answers whether a view with the given ID may go into the container, using the same model-ID
	 * rule as getNodeVisualID. Example: the diagram (1000) accepts only 2001, so asking for 3001
	 * there gives false; 3001 is allowed only in 7001, 7002 or 7003.
	 */
	public static boolean canCreateNode(View containerView, int nodeVisualID) {
		String containerModelID = ArchitectureVisualIDRegistry
				.getModelID(containerView);
		if (!"Architecture".equals(containerModelID) //$NON-NLS-1$
				&& !"architecture".equals(containerModelID)) {
			return false;
		}
		int containerVisualID;
		if ("Architecture".equals(containerModelID)) { //$NON-NLS-1$
			containerVisualID = ArchitectureVisualIDRegistry
					.getVisualID(containerView);
		} else {
			if (containerView instanceof Diagram) {
				containerVisualID = 1000;
			} else {
				return false;
			}
		}
		switch (containerVisualID) {
		case 1000:
			if (2001 == nodeVisualID) {
				return true;
			}
			break;
		case 2001:
			// Besides input and output nodes, a 2001 container accepts the 5007 and 7001 child
			// views.
			if (5007 == nodeVisualID) {
				return true;
			}
			if (7001 == nodeVisualID) {
				return true;
			}
			if (3002 == nodeVisualID) {
				return true;
			}
			if (3003 == nodeVisualID) {
				return true;
			}
			break;
		case 3001:
			if (5006 == nodeVisualID) {
				return true;
			}
			if (7002 == nodeVisualID) {
				return true;
			}
			if (3002 == nodeVisualID) {
				return true;
			}
			if (3003 == nodeVisualID) {
				return true;
			}
			break;
		// Input and output views accept one child each: 5001 and 5002 respectively.
		case 3002:
			if (5001 == nodeVisualID) {
				return true;
			}
			break;
		case 3003:
			if (5002 == nodeVisualID) {
				return true;
			}
			break;
		case 3004:
			if (5003 == nodeVisualID) {
				return true;
			}
			if (3002 == nodeVisualID) {
				return true;
			}
			if (3003 == nodeVisualID) {
				return true;
			}
			break;
		case 3005:
			if (5004 == nodeVisualID) {
				return true;
			}
			if (3002 == nodeVisualID) {
				return true;
			}
			if (3003 == nodeVisualID) {
				return true;
			}
			break;
		case 3006:
			if (5005 == nodeVisualID) {
				return true;
			}
			if (7003 == nodeVisualID) {
				return true;
			}
			if (3002 == nodeVisualID) {
				return true;
			}
			if (3003 == nodeVisualID) {
				return true;
			}
			break;
		case 7001:
			if (3001 == nodeVisualID) {
				return true;
			}
			if (3004 == nodeVisualID) {
				return true;
			}
			if (3005 == nodeVisualID) {
				return true;
			}
			if (3006 == nodeVisualID) {
				return true;
			}
			break;
		case 7002:
			if (3001 == nodeVisualID) {
				return true;
			}
			if (3004 == nodeVisualID) {
				return true;
			}
			if (3005 == nodeVisualID) {
				return true;
			}
			if (3006 == nodeVisualID) {
				return true;
			}
			break;
		case 7003:
			if (3001 == nodeVisualID) {
				return true;
			}
			if (3004 == nodeVisualID) {
				return true;
			}
			if (3005 == nodeVisualID) {
				return true;
			}
			if (3006 == nodeVisualID) {
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Links are matched by the element's class alone, without any container check: a Connector or
	 * any of its subclasses gives 4001.
	 */
	public static int getLinkWithClassVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		if (architecture.ArchitecturePackage.eINSTANCE.getConnector()
				.isSuperTypeOf(domainElement.eClass())) {
			return 4001;
		}
		return -1;
	}

	/**
	 * Every architecture model is accepted as a diagram root.
	 */
	private static boolean isDiagram(architecture.ArchitectureModel element) {
		// Because this always returns true, getDiagramVisualID depends only on the class test.
		return true;
	}

}
