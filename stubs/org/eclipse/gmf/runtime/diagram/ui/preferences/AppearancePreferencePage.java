// Stand-in for GMF's appearance preference page, with a few of its fields.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.*;

public class AppearancePreferencePage extends AbstractPreferencePage {

	protected void createFieldEditors() {
		addField(new FontFieldEditor("Appearance.defaultFont", "Default font:", getFieldEditorParent()), "1|Sans|9.0|0");
		addField(new ColorFieldEditor("Appearance.lineColor", "Line color:", getFieldEditorParent()), "0,0,0");
	}
}
