package architecture.diagram.preferences;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.RulerGridPreferencePage;

/**
 * @generated
 */
public class DiagramRulersAndGridPreferencePage extends
		RulerGridPreferencePage {

	/**
	 * @generated
	 */
	public DiagramRulersAndGridPreferencePage() {
		setPreferenceStore(ArchitectureDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}
}
