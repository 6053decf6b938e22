// Stand-in for GMF's parser: shows an element as a string and edits it from one.
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.*;

public interface IParser {

	String getPrintString(IAdaptable element, int flags);

	String getEditString(IAdaptable element, int flags);

	IStatus isValidEditString(IAdaptable element, String editString);

	IUndoableOperation getParseCommand(IAdaptable element, String newString, int flags);
}
