// Stand-in for GMF's preference page base: a JFace field editor page whose fields get their defaults.
package org.eclipse.gmf.runtime.common.ui.preferences;

import org.eclipse.jface.preference.*;

public abstract class AbstractPreferencePage extends FieldEditorPreferencePage {

	protected AbstractPreferencePage() {
		super(GRID);
	}

	protected void addField(FieldEditor editor, String defaultValue) {
		getPreferenceStore().setDefault(editor.getPreferenceName(), defaultValue);
		addField(editor);
	}
}
