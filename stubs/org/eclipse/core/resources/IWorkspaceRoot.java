// Stand-in for Eclipse's workspace root: the folder given by -data (osgi.instance.area).
package org.eclipse.core.resources;

import org.eclipse.core.runtime.*;

public class IWorkspaceRoot extends IResource {

	IWorkspaceRoot() {
		super(Path.ROOT);
	}

	@Override
	public IPath getLocation() {
		return new Path(System.getProperty("osgi.instance.area"));
	}

	public IFile getFile(IPath path) {
		return new IFile(path);
	}
}
