/*
 * Runs a two-page wizard that creates a diagram file for an existing domain model. The constructor
 * derives a default folder and file name from the model URI and preloads the root-selection page
 * with the given element. On finish, the file is created and an empty resource for it is added to
 * the editing domain's resource set. A transactional command then builds the diagram from the
 * selected root into that resource, which is saved and opened in an editor. Failures in these last
 * steps are only logged, and finish still returns true.
 */
package architecture.diagram.part;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class ArchitectureNewDiagramFileWizard extends Wizard {

	/**
	 * First page: supplies the target folder and file name, and creates the file itself on finish.
	 */
	private WizardNewFileCreationPage myFileCreationPage;

	/**
	 * Second page: holds the element that becomes the diagram root, which the finish command reads
	 * again.
	 */
	private ModelElementSelectionPage diagramRootElementSelectionPage;

	/**
	 * Domain whose resource set receives the new diagram resource and in which the creation
	 * command runs.
	 */
	private TransactionalEditingDomain myEditingDomain;

	public ArchitectureNewDiagramFileWizard(URI domainModelURI,
			EObject diagramRoot, TransactionalEditingDomain editingDomain) {
		// These checks run only when assertions are enabled; otherwise a null URI first fails at
		// the trimFileExtension call below.
		assert domainModelURI != null : "Domain model uri must be specified"; //$NON-NLS-1$
		assert diagramRoot != null : "Doagram root element must be specified"; //$NON-NLS-1$
		assert editingDomain != null : "Editing domain must be specified"; //$NON-NLS-1$
		myFileCreationPage = new WizardNewFileCreationPage(
				Messages.ArchitectureNewDiagramFileWizard_CreationPageName,
				StructuredSelection.EMPTY);
		myFileCreationPage
				.setTitle(Messages.ArchitectureNewDiagramFileWizard_CreationPageTitle);
		myFileCreationPage
				.setDescription(NLS
						.bind(Messages.ArchitectureNewDiagramFileWizard_CreationPageDescription,
								"Architecture")); //$NON-NLS-1$
		// Default base name is the model's last segment without its extension, decoded. For
		// platform:/resource/proj/m/my%20net.arch it is "my net".
		String fileName = URI
				.decode(domainModelURI.trimFileExtension().lastSegment());
		IPath filePath;
		// Only platform-resource and file URIs map to a folder path; for the example above the
		// folder is /proj/m. Any other scheme aborts construction with an exception.
		if (domainModelURI.isPlatformResource()) {
			filePath = new Path(domainModelURI.trimSegments(1)
					.toPlatformString(true));
		} else if (domainModelURI.isFile()) {
			filePath = new Path(domainModelURI.trimSegments(1).toFileString());
		} else {
			throw new IllegalArgumentException("Unsupported URI: " + domainModelURI); //$NON-NLS-1$
		}
		myFileCreationPage.setContainerFullPath(filePath);
		// The suggested name comes from the editor utility, built from the folder, the base name
		// and the "archd" diagram extension.
		myFileCreationPage.setFileName(ArchitectureDiagramEditorUtil
				.getUniqueFileName(filePath, fileName, "archd")); //$NON-NLS-1$
		// Built as the nested subclass so that its validatePage override decides when the chosen
		// root is acceptable.
		diagramRootElementSelectionPage = new DiagramRootElementSelectionPage(
				Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageName);
		diagramRootElementSelectionPage
				.setTitle(Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageTitle);
		diagramRootElementSelectionPage
				.setDescription(Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageDescription);
		diagramRootElementSelectionPage.setModelElement(diagramRoot);
		myEditingDomain = editingDomain;
	}

	@Override
	public void addPages() {
		addPage(myFileCreationPage);
		addPage(diagramRootElementSelectionPage);
	}

	@Override
	public boolean performFinish() {
		List<IFile> affectedFiles = new LinkedList<IFile>();
		// The workspace file is created immediately, before any diagram exists, and is listed as
		// the file the command affects.
		IFile diagramFile = myFileCreationPage.createNewFile();
		ArchitectureDiagramEditorUtil.setCharset(diagramFile);
		affectedFiles.add(diagramFile);
		// The resource is addressed by the new file's workspace path, so saving it writes into
		// that file.
		URI diagramModelURI = URI.createPlatformResourceURI(diagramFile
				.getFullPath().toString(), true);
		ResourceSet resourceSet = myEditingDomain.getResourceSet();
		final Resource diagramResource = resourceSet
				.createResource(diagramModelURI);
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				myEditingDomain,
				Messages.ArchitectureNewDiagramFileWizard_InitDiagramCommand,
				affectedFiles) {
			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// The page's element is read when the command executes, so whatever was chosen on
				// the second page is used.
				int diagramVID = ArchitectureVisualIDRegistry
						.getDiagramVisualID(diagramRootElementSelectionPage
								.getModelElement());
				// 1000 is the visual ID of the diagram itself
				if (diagramVID != 1000) {
					// A root that the registry does not map to the diagram yields an error result,
					// and the resource stays empty.
					return CommandResult
							.newErrorCommandResult(Messages.ArchitectureNewDiagramFileWizard_IncorrectRootError);
				}
				Diagram diagram = ViewService.createDiagram(
						diagramRootElementSelectionPage.getModelElement(),
						"Architecture", //$NON-NLS-1$
						ArchitectureDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				// Adding the diagram inside the command keeps the change within the editing
				// domain's transaction.
				diagramResource.getContents().add(diagram);
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			// Order matters: the resource is filled only once the command has run, and it is saved
			// before it is opened. An ExecutionException skips both save and open; an IOException
			// skips only open.
			OperationHistoryFactory.getOperationHistory().execute(command,
					new NullProgressMonitor(), null);
			diagramResource.save(ArchitectureDiagramEditorUtil
					.getSaveOptions());
			ArchitectureDiagramEditorUtil.openDiagram(diagramResource);
		} catch (ExecutionException e) {
			ArchitectureDiagramEditorPlugin.getInstance().logError(
					"Unable to create model and diagram", e); //$NON-NLS-1$
		} catch (IOException ex) {
			ArchitectureDiagramEditorPlugin
					.getInstance()
					.logError(
							"Save operation failed for: " + diagramModelURI, ex); //$NON-NLS-1$
		} catch (PartInitException ex) {
			ArchitectureDiagramEditorPlugin.getInstance().logError(
					"Unable to open editor", ex); //$NON-NLS-1$
		}
		// Returning true closes the wizard in every case; problems reach only the plugin log.
		return true;
	}

	/**
	 * Root-selection page whose validity depends on whether a diagram view can be created for the
	 * chosen element.
	 */
	private static class DiagramRootElementSelectionPage extends
			ModelElementSelectionPage {

		protected DiagramRootElementSelectionPage(String pageName) {
			super(pageName);
		}

		@Override
		protected String getSelectionTitle() {
			return Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageSelectionTitle;
		}

		@Override
		protected boolean validatePage() {
			// With nothing selected, the page reports invalid and shows the no-selection message.
			if (selectedModelElement == null) {
				setErrorMessage(Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageNoSelectionMessage);
				return false;
			}
			// Asks the view service whether any provider can build an "Architecture" diagram for
			// the element. The error message is cleared on success and set on failure.
			boolean result = ViewService
					.getInstance()
					.provides(
							new CreateDiagramViewOperation(
									new EObjectAdapter(selectedModelElement),
									"Architecture", ArchitectureDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT)); //$NON-NLS-1$
			setErrorMessage(result ? null
					: Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage);
			return result;
		}
	}

}
