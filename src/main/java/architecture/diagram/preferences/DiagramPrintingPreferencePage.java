package architecture.diagram.preferences;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.PrintingPreferencePage;

/**
 * @generated
 */
public class DiagramPrintingPreferencePage extends PrintingPreferencePage {

	/**
	 * @generated
	 */
	public DiagramPrintingPreferencePage() {
		setPreferenceStore(ArchitectureDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}
}
