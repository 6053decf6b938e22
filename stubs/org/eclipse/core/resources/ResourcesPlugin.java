// Stand-in for Eclipse's resources plug-in: the workspace.
package org.eclipse.core.resources;

public class ResourcesPlugin {

	private static final IWorkspace WORKSPACE = new IWorkspace();

	public static IWorkspace getWorkspace() {
		return WORKSPACE;
	}
}
