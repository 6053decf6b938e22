package architecture.diagram.preferences;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.AppearancePreferencePage;

/**
 * @generated
 */
public class DiagramAppearancePreferencePage extends AppearancePreferencePage {

	/**
	 * @generated
	 */
	public DiagramAppearancePreferencePage() {
		setPreferenceStore(ArchitectureDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}
}
