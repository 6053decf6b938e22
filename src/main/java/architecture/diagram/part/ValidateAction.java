/*
 * Editor action that runs EMF's Diagnostician on the semantic root of the open architecture
 * diagram and turns each top-level problem into a marker on the diagram file. The marker names the
 * first view showing the problem's object, or the diagram when none does, and a location text
 * taken from the object's name.
 */
package architecture.diagram.part;

import architecture.diagram.providers.ArchitectureMarkerNavigationProvider;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Validates the model of the active diagram editor and shows each problem as a marker on the
 * diagram file.
 */
public class ValidateAction implements IEditorActionDelegate {

	private IEditorPart editor;

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		editor = targetEditor;
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void run(IAction action) {
		// Other editors are ignored, as only this editor's diagram is read.
		if (!(editor instanceof ArchitectureDiagramEditor)) {
			return;
		}
		Diagram diagram = ((ArchitectureDiagramEditor) editor).getDiagram();
		IFile file = ResourcesPlugin.getWorkspace().getRoot()
				.getFile(new Path(diagram.eResource().getURI().toPlatformString(true)));
		// Old markers go first, so the file shows only this run's problems and a clean model
		// leaves none.
		ArchitectureMarkerNavigationProvider.deleteMarkers(file);
		for (Diagnostic problem : Diagnostician.INSTANCE.validate(diagram.getElement()).getChildren()) {
			// The first data entry of a diagnostic is the object at fault; without one the root
			// element is used.
			Object data = problem.getData().isEmpty() ? null : problem.getData().get(0);
			EObject element = data instanceof EObject ? (EObject) data : diagram.getElement();
			View view = diagram;
			// The loop stops at the first View whose element matches, since view then no longer
			// equals diagram; with no match the marker points at the diagram itself.
			for (Iterator<EObject> it = diagram.eAllContents(); it.hasNext() && view == diagram;) {
				EObject next = it.next();
				if (next instanceof View && ((View) next).getElement() == element) {
					view = (View) next;
				}
			}
			EStructuralFeature name = element.eClass().getEStructuralFeature("name");
			// Elements without a name feature, or with a null name, are located by their class
			// name instead.
			Object location = name == null ? null : element.eGet(name);
			ArchitectureMarkerNavigationProvider.addMarker(file, diagram.eResource().getURIFragment(view),
					location == null ? element.eClass().getName() : location.toString(),
					problem.getMessage(), problem.getSeverity());
		}
	}
}
