// Stand-in for Eclipse's workbench window: a shell and one page.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Shell;

public class IWorkbenchWindow {

	private final IWorkbenchPage page = new IWorkbenchPage();

	private Shell shell;

	public IWorkbenchPage getActivePage() {
		return page;
	}

	public Shell getShell() {
		if (shell == null) {
			shell = new Shell();
		}
		return shell;
	}
}
