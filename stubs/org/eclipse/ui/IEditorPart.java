// Stand-in for Eclipse's editor.
package org.eclipse.ui;

public interface IEditorPart {

	void init(IEditorInput input) throws PartInitException;

	IEditorInput getEditorInput();
}
