// Stand-in for GMF's general preference page, with a few of its fields.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.*;

public class DiagramsPreferencePage extends AbstractPreferencePage {

	protected void createFieldEditors() {
		addField(new BooleanFieldEditor("Global.showConnectionHandles", "Show connection handles", getFieldEditorParent()), "true");
		addField(new BooleanFieldEditor("Global.showPopupBars", "Show popup bars", getFieldEditorParent()), "true");
	}
}
