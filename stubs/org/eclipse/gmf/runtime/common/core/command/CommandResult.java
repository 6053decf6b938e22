// Stand-in for GMF's command result: the status of a command's execution.
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.*;

public class CommandResult {

	/**
	 * Only a status is kept; GMF's result also carries a return value.
	 */
	private final IStatus status;

	private CommandResult(IStatus status) {
		this.status = status;
	}

	public IStatus getStatus() {
		return status;
	}

	public static CommandResult newOKCommandResult() {
		return new CommandResult(Status.OK_STATUS);
	}

	public static CommandResult newErrorCommandResult(String message) {
		return new CommandResult(new Status(IStatus.ERROR, "org.eclipse.gmf.runtime.common.core", message));
	}
}
