// Stand-in for Eclipse's workbench: one window.
package org.eclipse.ui;

public class IWorkbench {

	private final IWorkbenchWindow window = new IWorkbenchWindow();

	public IWorkbenchWindow getActiveWorkbenchWindow() {
		return window;
	}
}
