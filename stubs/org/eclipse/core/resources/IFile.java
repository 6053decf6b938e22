// Stand-in for Eclipse's workspace file; its charset is kept in memory.
package org.eclipse.core.resources;

import java.util.*;
import org.eclipse.core.runtime.*;

public class IFile extends IResource {

	private static final Map<IPath, String> CHARSETS = new HashMap<>();

	IFile(IPath path) {
		super(path);
	}

	public void setCharset(String charset, IProgressMonitor monitor) throws CoreException {
		CHARSETS.put(getFullPath(), charset);
	}
}
