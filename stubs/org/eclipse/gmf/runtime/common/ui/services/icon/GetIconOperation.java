// Stand-in for GMF's operation that asks an icon provider for the icon of a hint.
package org.eclipse.gmf.runtime.common.ui.services.icon;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.*;
import org.eclipse.swt.graphics.Image;

public class GetIconOperation implements IOperation {

	private final IAdaptable hint;

	private final int flags;

	public GetIconOperation(IAdaptable hint, int flags) {
		this.hint = hint;
		this.flags = flags;
	}

	public Image execute(IProvider provider) {
		return ((IIconProvider) provider).getIcon(hint, flags);
	}
}
