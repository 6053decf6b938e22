// Stand-in for GMF's creation tool: keeps the element types it may create.
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.List;
import org.eclipse.gef.tools.AbstractTool;

public class UnspecifiedTypeCreationTool extends AbstractTool {

	private final List<?> elementTypes;

	public UnspecifiedTypeCreationTool(List<?> elementTypes) {
		this.elementTypes = elementTypes;
	}

	public List<?> getElementTypes() {
		return elementTypes;
	}

	protected String getCommandName() {
		return REQ_CREATE;
	}
}
