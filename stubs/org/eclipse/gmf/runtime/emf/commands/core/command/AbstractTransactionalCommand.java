// Stand-in for GMF's command on an editing domain, run through the operation history.
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.List;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.*;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public abstract class AbstractTransactionalCommand extends AbstractOperation {

	private final TransactionalEditingDomain domain;

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List<?> affectedFiles) {
		super(label);
		this.domain = domain;
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Holds a lock on the domain object instead of running in a write transaction as GMF does,
		// so no changes are recorded.
		synchronized (domain) {
			return doExecuteWithResult(monitor, info).getStatus();
		}
	}

	@Override
	public boolean canUndo() {
		// Never undoable here, whereas GMF undoes the recorded changes.
		return false;
	}

	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		throw new ExecutionException("Not undoable");
	}

	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return execute(monitor, info);
	}
}
