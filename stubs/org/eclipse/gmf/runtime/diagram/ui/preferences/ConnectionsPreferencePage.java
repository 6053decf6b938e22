// Stand-in for GMF's connections preference page, with a few of its fields.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.*;

public class ConnectionsPreferencePage extends AbstractPreferencePage {

	protected void createFieldEditors() {
		addField(new RadioGroupFieldEditor("Connectors.lineStyle", "Line style:", 1,
				new String[][] { { "Oblique", "Oblique" }, { "Rectilinear", "Rectilinear" } }, getFieldEditorParent()), "Oblique");
	}
}
