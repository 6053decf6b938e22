/*
 * GMF view provider that answers only requests to create a diagram of kind "Architecture" for an
 * element the visual ID registry maps to diagram ID 1000, and then builds that diagram. The
 * diagram it returns holds no child views; it is typed "Architecture", bound to the semantic
 * element and measured in pixels.
 */
package architecture.diagram.providers;

import architecture.diagram.part.ArchitectureVisualIDRegistry;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.MeasurementUnit;
import org.eclipse.gmf.runtime.notation.NotationFactory;

/**
 * Creates the "Architecture" diagram of an architecture model.
 */
public class ArchitectureViewProvider extends AbstractProvider implements IViewProvider {

	public boolean provides(IOperation operation) {
		if (operation instanceof CreateDiagramViewOperation) {
			CreateDiagramViewOperation op = (CreateDiagramViewOperation) operation;
			// Both checks must pass: the semantic hint names the diagram kind, and visual ID 1000
			// limits it to the elements the registry accepts as diagram roots.
			return "Architecture".equals(op.getSemanticHint())
					&& ArchitectureVisualIDRegistry.getDiagramVisualID(
							op.getSemanticAdapter().getAdapter(EObject.class)) == 1000;
		}
		return false;
	}

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType("Architecture");
		diagram.setElement(semanticAdapter.getAdapter(EObject.class));
		diagram.setMeasurementUnit(MeasurementUnit.PIXEL_LITERAL);
		return diagram;
	}
}
