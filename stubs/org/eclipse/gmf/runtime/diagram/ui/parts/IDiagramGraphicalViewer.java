// Stand-in for GMF's diagram viewer: the edit part of each view, and a selection.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.*;
import org.eclipse.gef.EditPart;

public class IDiagramGraphicalViewer {

	private final Map<Object, EditPart> registry = new LinkedHashMap<>();

	private final List<EditPart> selection = new ArrayList<>();

	public Map<Object, EditPart> getEditPartRegistry() {
		return registry;
	}

	public List<EditPart> getSelectedEditParts() {
		return selection;
	}

	public void deselectAll() {
		selection.forEach(p -> p.setSelected(EditPart.SELECTED_NONE));
		selection.clear();
	}

	/**
	 * No selection listeners are told here, while GEF's viewer also notifies them and demotes the
	 * previous primary part to plain selected.
	 */
	public void appendSelection(EditPart editPart) {
		selection.remove(editPart);
		selection.add(editPart);
		editPart.setSelected(EditPart.SELECTED_PRIMARY);
	}
}
