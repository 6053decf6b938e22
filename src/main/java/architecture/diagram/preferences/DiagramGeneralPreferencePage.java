package architecture.diagram.preferences;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramsPreferencePage;

/**
 * @generated
 */
public class DiagramGeneralPreferencePage extends DiagramsPreferencePage {

	/**
	 * @generated
	 */
	public DiagramGeneralPreferencePage() {
		setPreferenceStore(ArchitectureDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}
}
