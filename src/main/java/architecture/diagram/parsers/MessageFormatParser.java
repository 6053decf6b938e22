/*
 * Maps a fixed list of attributes to and from one text with java.text.MessageFormat, argument {i}
 * standing for the i-th attribute. Three patterns are kept apart: the view pattern builds the
 * shown text, the editor pattern the text put into the in-place editor, and the edit pattern
 * parses what the user typed, both to check it and to build the command that writes it back. Each
 * pattern has to be set before the method that uses it runs.
 */
package architecture.diagram.parsers;

import architecture.diagram.part.ArchitectureDiagramEditorPlugin;
import architecture.diagram.part.Messages;

import java.text.MessageFormat;
import java.text.ParsePosition;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.osgi.util.NLS;

/**
 * Shows and edits several attributes of an element through message format patterns.
 */
public class MessageFormatParser implements IParser {

	private final EAttribute[] features;

	private String viewPattern, editorPattern, editPattern;

	public MessageFormatParser(EAttribute[] features) {
		this.features = features;
	}

	public void setViewPattern(String viewPattern) {
		this.viewPattern = viewPattern;
	}

	public void setEditorPattern(String editorPattern) {
		this.editorPattern = editorPattern;
	}

	public void setEditPattern(String editPattern) {
		this.editPattern = editPattern;
	}

	public String getPrintString(IAdaptable adapter, int flags) {
		return format(viewPattern, adapter);
	}

	public String getEditString(IAdaptable adapter, int flags) {
		return format(editorPattern, adapter);
	}

	/**
	 * Null values become empty strings so a missing attribute shows as nothing; with pattern
	 * "{0}{1}" and values "a" and "[2]", the result is "a[2]".
	 */
	private String format(String pattern, IAdaptable adapter) {
		EObject element = adapter.getAdapter(EObject.class);
		Object[] values = new Object[features.length];
		for (int i = 0; i < values.length; i++) {
			Object value = element.eGet(features[i]);
			values[i] = value == null ? "" : value;
		}
		return new MessageFormat(pattern).format(values);
	}

	public IStatus isValidEditString(IAdaptable adapter, String editString) {
		// On failure parse returns null and records in pos where it stopped; that index goes into
		// the error message.
		ParsePosition pos = new ParsePosition(0);
		return new MessageFormat(editPattern).parse(editString, pos) != null ? Status.OK_STATUS
				: new Status(IStatus.ERROR, ArchitectureDiagramEditorPlugin.ID,
						NLS.bind(Messages.MessageFormatParser_InvalidInputError, pos.getErrorIndex()));
	}

	public IUndoableOperation getParseCommand(IAdaptable adapter, String newString, int flags) {
		EObject element = adapter.getAdapter(EObject.class);
		// Parsing happens once, when the command is built, and the command keeps these values for
		// its execution.
		Object[] values = new MessageFormat(editPattern).parse(newString, new ParsePosition(0));
		// The command runs in the element's transactional editing domain, so the change is made in
		// a write transaction and can be undone through the operation history.
		return new AbstractTransactionalCommand(TransactionUtil.getEditingDomain(element), "Set values", null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				for (int i = 0; i < features.length; i++) {
					// Each parsed string is converted to the attribute's own data type before it
					// is set, in feature order.
					element.eSet(features[i], EcoreUtil.createFromString(features[i].getEAttributeType(), (String) values[i]));
				}
				return CommandResult.newOKCommandResult();
			}
		};
	}
}
