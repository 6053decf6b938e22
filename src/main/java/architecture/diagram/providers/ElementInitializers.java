package architecture.diagram.providers;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;

/**
 * @generated
 */
public class ElementInitializers {

	/**
	 * @generated
	 */
	protected ElementInitializers() {
		// use #getInstance to access cached instance
	}

	/**
	 * @generated
	 */
	public static ElementInitializers getInstance() {
		ElementInitializers cached = ArchitectureDiagramEditorPlugin
				.getInstance().getElementInitializers();
		if (cached == null) {
			ArchitectureDiagramEditorPlugin.getInstance()
					.setElementInitializers(
							cached = new ElementInitializers());
		}
		return cached;
	}

}
