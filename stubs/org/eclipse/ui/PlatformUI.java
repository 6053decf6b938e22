// Stand-in for Eclipse's UI: one workbench.
package org.eclipse.ui;

public class PlatformUI {

	private static final IWorkbench WORKBENCH = new IWorkbench();

	public static IWorkbench getWorkbench() {
		return WORKBENCH;
	}
}
