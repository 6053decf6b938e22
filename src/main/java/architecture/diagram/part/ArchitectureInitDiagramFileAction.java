/*
 * Popup action on a model file: each selection change records the chosen file's platform URI, and
 * run loads that file into a fresh transactional editing domain and opens
 * ArchitectureNewDiagramFileWizard on its first root object. A load failure is logged and reported
 * in an error dialog instead of opening the wizard.
 */
package architecture.diagram.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * Popup action on a model file that opens the wizard initializing its diagram file.
 */
public class ArchitectureInitDiagramFileAction implements IObjectActionDelegate {

	private URI domainModelURI;

	public void selectionChanged(IAction action, ISelection selection) {
		// Reset first, so any selection other than exactly one element leaves no URI.
		domainModelURI = null;
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).size() == 1) {
			// The selected element is cast to IFile, so the action works only where the selection
			// holds files.
			IFile file = (IFile) ((IStructuredSelection) selection).getFirstElement();
			domainModelURI = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
		}
	}

	public void run(IAction action) {
		// A new domain for each run, so the wizard works on its own loaded copy of the model,
		// apart from any open editor.
		TransactionalEditingDomain editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		Resource resource;
		try {
			resource = editingDomain.getResourceSet().getResource(domainModelURI, true);
		} catch (RuntimeException ex) {
			ArchitectureDiagramEditorPlugin.getInstance().logError("Unable to load resource: " + domainModelURI, ex);
			MessageDialog.openError(shell, Messages.InitDiagramFile_ResourceErrorDialogTitle,
					Messages.InitDiagramFile_ResourceErrorDialogMessage);
			return;
		}
		Wizard wizard = new ArchitectureNewDiagramFileWizard(domainModelURI, resource.getContents().get(0), editingDomain);
		wizard.setWindowTitle(Messages.InitDiagramFile_WizardTitle);
		new WizardDialog(shell, wizard).open();
	}
}
