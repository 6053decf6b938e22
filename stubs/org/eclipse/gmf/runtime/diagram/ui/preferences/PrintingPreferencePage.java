// Stand-in for GMF's printing preference page, with a few of its fields.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.*;

public class PrintingPreferencePage extends AbstractPreferencePage {

	protected void createFieldEditors() {
		addField(new RadioGroupFieldEditor("print.page.orientation", "Orientation:", 1,
				new String[][] { { "Portrait", "portrait" }, { "Landscape", "landscape" } }, getFieldEditorParent()), "portrait");
	}
}
