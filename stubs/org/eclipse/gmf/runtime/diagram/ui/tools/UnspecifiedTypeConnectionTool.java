// Stand-in for GMF's connection tool: keeps the relationship types it may create.
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.List;

public class UnspecifiedTypeConnectionTool extends UnspecifiedTypeCreationTool {

	public UnspecifiedTypeConnectionTool(List<?> relationshipTypes) {
		super(relationshipTypes);
	}
}
