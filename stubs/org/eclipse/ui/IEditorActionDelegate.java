// Stand-in for Eclipse's editor action delegate.
package org.eclipse.ui;

import org.eclipse.jface.action.IAction;

public interface IEditorActionDelegate extends IActionDelegate {

	void setActiveEditor(IAction action, IEditorPart targetEditor);
}
