// Stand-in for Eclipse's workbench page: opens the editors that plugin.xml registers.
package org.eclipse.ui;

import org.eclipse.core.runtime.*;

public class IWorkbenchPage {

	private IEditorPart activeEditor;

	public IEditorPart openEditor(IEditorInput input, String editorId) throws PartInitException {
		// Creates a new editor on every call, unlike Eclipse, which reuses an editor already open
		// on the same input.
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.editors")) {
			if (editorId.equals(e.getAttribute("id"))) {
				try {
					IEditorPart editor = (IEditorPart) e.createExecutableExtension("class");
					editor.init(input);
					return activeEditor = editor;
				} catch (CoreException x) {
					throw new PartInitException(x.getMessage());
				}
			}
		}
		throw new PartInitException("No editor " + editorId);
	}

	public IEditorPart getActiveEditor() {
		return activeEditor;
	}
}
