// Stand-in for Eclipse's workspace: its root folder.
package org.eclipse.core.resources;

public class IWorkspace {

	private final IWorkspaceRoot root = new IWorkspaceRoot();

	public IWorkspaceRoot getRoot() {
		return root;
	}
}
