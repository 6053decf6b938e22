// Stand-in for Eclipse's new file wizard page: container and file name fields; creates the empty file in the workspace folder.
package org.eclipse.ui.dialogs;

import java.io.IOException;
import java.util.function.Consumer;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.*;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;

public class WizardNewFileCreationPage extends WizardPage {

	private IPath containerFullPath;

	private String fileName;

	public WizardNewFileCreationPage(String pageName, IStructuredSelection selection) {
		super(pageName);
	}

	public void setContainerFullPath(IPath path) {
		containerFullPath = path;
	}

	public void setFileName(String value) {
		fileName = value;
	}

	public void createControl(Composite parent) {
		Composite plate = new Composite(parent, SWT.NONE);
		plate.setLayout(new GridLayout(2, false));
		field(plate, "Container:", containerFullPath.toString(), s -> containerFullPath = new Path(s));
		field(plate, "File name:", fileName, s -> fileName = s);
		setControl(plate);
		validate();
	}

	private void field(Composite parent, String label, String value, Consumer<String> setter) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER);
		text.setText(value);
		text.addModifyListener(e -> {
			setter.accept(text.getText());
			validate();
		});
	}

	private void validate() {
		// Checks only for a non-empty name and a file that doesn't exist yet; Eclipse also checks
		// the container and the name.
		setPageComplete(!fileName.isEmpty() && !file().exists());
	}

	private IFile file() {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(containerFullPath.append(fileName));
	}

	public IFile createNewFile() {
		IFile file = file();
		try {
			// Writes the file on disk through java.io, not IFile.create as Eclipse does, so the
			// workspace is not told of it.
			file.getLocation().toFile().createNewFile();
		} catch (IOException e) {
			return null;
		}
		return file;
	}
}
