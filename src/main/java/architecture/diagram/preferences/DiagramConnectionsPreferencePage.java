package architecture.diagram.preferences;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.ConnectionsPreferencePage;

/**
 * @generated
 */
public class DiagramConnectionsPreferencePage extends
		ConnectionsPreferencePage {

	/**
	 * @generated
	 */
	public DiagramConnectionsPreferencePage() {
		setPreferenceStore(ArchitectureDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}
}
