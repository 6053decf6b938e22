// Stand-in for GMF's diagram editor: loads the diagram of its input, makes an edit part per view and builds its palette.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.*;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.notation.*;
import org.eclipse.ui.*;

public abstract class DiagramEditor implements IEditorPart {

	private final IDiagramGraphicalViewer viewer = new IDiagramGraphicalViewer();

	private IEditorInput input;

	private Diagram diagram;

	private PaletteRoot paletteRoot;

	/**
	 * Only the input is taken, with no site; the diagram loads at once into a fresh editing
	 * domain, and each view gets a bare edit part with no figure or policies, unlike GMF's
	 * graphical edit parts.
	 */
	public void init(IEditorInput editorInput) throws PartInitException {
		input = editorInput;
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		try {
			diagram = (Diagram) domain.getResourceSet().getResource(((URIEditorInput) input).getURI(), true).getContents().get(0);
		} catch (RuntimeException e) {
			throw new PartInitException("No diagram in " + ((URIEditorInput) input).getURI());
		}
		addEditPart(diagram);
		diagram.eAllContents().forEachRemaining(o -> {
			if (o instanceof View) {
				addEditPart(o);
			}
		});
		paletteRoot = createPaletteRoot(null);
	}

	private void addEditPart(EObject view) {
		EditPart part = new AbstractEditPart() {
			protected void addChildVisual(EditPart child, int index) {
			}

			protected void removeChildVisual(EditPart child) {
			}

			protected void createEditPolicies() {
			}

			public DragTracker getDragTracker(Request request) {
				return null;
			}
		};
		part.setModel(view);
		viewer.getEditPartRegistry().put(view, part);
	}

	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		return existingPaletteRoot != null ? existingPaletteRoot : new PaletteRoot();
	}

	public IEditorInput getEditorInput() {
		return input;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return viewer;
	}

	public PaletteRoot getPaletteRoot() {
		return paletteRoot;
	}
}
