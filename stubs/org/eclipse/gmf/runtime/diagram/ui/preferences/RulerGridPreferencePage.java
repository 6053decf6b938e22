// Stand-in for GMF's rulers and grid preference page, with a few of its fields.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.*;

public class RulerGridPreferencePage extends AbstractPreferencePage {

	protected void createFieldEditors() {
		addField(new BooleanFieldEditor("rulergrid.showrulers", "Show rulers", getFieldEditorParent()), "false");
		addField(new BooleanFieldEditor("rulergrid.showgrid", "Show grid", getFieldEditorParent()), "false");
		addField(new BooleanFieldEditor("rulergrid.snaptogrid", "Snap to grid", getFieldEditorParent()), "true");
		addField(new IntegerFieldEditor("rulergrid.gridspacing", "Grid spacing:", getFieldEditorParent()), "12");
	}
}
