// Stand-in for Eclipse's exception of an editor that cannot open.
package org.eclipse.ui;

import org.eclipse.core.runtime.*;

public class PartInitException extends CoreException {

	public PartInitException(String message) {
		super(new Status(IStatus.ERROR, "org.eclipse.ui", message));
	}
}
