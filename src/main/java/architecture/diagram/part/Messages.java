package architecture.diagram.part;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "messages"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	public static String ArchitectureCreationWizardTitle;

	public static String ArchitectureCreationWizard_DiagramModelFilePageTitle;

	public static String ArchitectureCreationWizard_DiagramModelFilePageDescription;

	public static String ArchitectureCreationWizard_DomainModelFilePageTitle;

	public static String ArchitectureCreationWizard_DomainModelFilePageDescription;

	public static String ArchitectureCreationWizardOpenEditorError;

	public static String ArchitectureCreationWizardCreationError;

	public static String ArchitectureCreationWizardPageExtensionError;

	public static String ArchitectureDiagramEditorUtil_OpenModelResourceErrorDialogTitle;

	public static String ArchitectureDiagramEditorUtil_OpenModelResourceErrorDialogMessage;

	public static String ArchitectureDiagramEditorUtil_CreateDiagramProgressTask;

	public static String ArchitectureDiagramEditorUtil_CreateDiagramCommandLabel;

	public static String ArchitectureDocumentProvider_isModifiable;

	public static String ArchitectureDocumentProvider_handleElementContentChanged;

	public static String ArchitectureDocumentProvider_IncorrectInputError;

	public static String ArchitectureDocumentProvider_NoDiagramInResourceError;

	public static String ArchitectureDocumentProvider_DiagramLoadingError;

	public static String ArchitectureDocumentProvider_UnsynchronizedFileSaveError;

	public static String ArchitectureDocumentProvider_SaveDiagramTask;

	public static String ArchitectureDocumentProvider_SaveNextResourceTask;

	public static String ArchitectureDocumentProvider_SaveAsOperation;

	public static String InitDiagramFile_ResourceErrorDialogTitle;

	public static String InitDiagramFile_ResourceErrorDialogMessage;

	public static String InitDiagramFile_WizardTitle;

	public static String InitDiagramFile_OpenModelFileDialogTitle;

	public static String ArchitectureNewDiagramFileWizard_CreationPageName;

	public static String ArchitectureNewDiagramFileWizard_CreationPageTitle;

	public static String ArchitectureNewDiagramFileWizard_CreationPageDescription;

	public static String ArchitectureNewDiagramFileWizard_RootSelectionPageName;

	public static String ArchitectureNewDiagramFileWizard_RootSelectionPageTitle;

	public static String ArchitectureNewDiagramFileWizard_RootSelectionPageDescription;

	public static String ArchitectureNewDiagramFileWizard_RootSelectionPageSelectionTitle;

	public static String ArchitectureNewDiagramFileWizard_RootSelectionPageNoSelectionMessage;

	public static String ArchitectureNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage;

	public static String ArchitectureNewDiagramFileWizard_InitDiagramCommand;

	public static String ArchitectureNewDiagramFileWizard_IncorrectRootError;

	public static String ArchitectureDiagramEditor_SavingDeletedFile;

	public static String ArchitectureDiagramEditor_SaveAsErrorTitle;

	public static String ArchitectureDiagramEditor_SaveAsErrorMessage;

	public static String ArchitectureDiagramEditor_SaveErrorTitle;

	public static String ArchitectureDiagramEditor_SaveErrorMessage;

	public static String ArchitectureElementChooserDialog_SelectModelElementTitle;

	public static String ModelElementSelectionPageMessage;

	public static String ValidateActionMessage;

	public static String Objects1Group_title;

	public static String Connections2Group_title;

	public static String Architecture1CreationTool_title;

	public static String Architecture1CreationTool_desc;

	public static String Interface2CreationTool_title;

	public static String Interface2CreationTool_desc;

	public static String Input3CreationTool_title;

	public static String Input3CreationTool_desc;

	public static String Output4CreationTool_title;

	public static String Output4CreationTool_desc;

	public static String Connector1CreationTool_title;

	public static String Connector1CreationTool_desc;

	public static String ArchitectureArchitectureElementsCompartmentEditPart_title;

	public static String ArchitectureArchitectureElementsCompartment2EditPart_title;

	public static String AlgorithmAlgorithmElementsCompartmentEditPart_title;

	/**
	 * @generated
	 */
	public static String CommandName_OpenDiagram;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Connector_4001_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Connector_4001_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_ArchitectureModel_1000_links;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Output_3003_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Output_3003_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Input_3002_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Input_3002_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorActionProvider_OpenDiagramActionName;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnexpectedValueType;

	/**
	 * @generated
	 */
	public static String AbstractParser_WrongStringConversion;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnknownLiteral;

	/**
	 * @generated
	 */
	public static String MessageFormatParser_InvalidInputError;

	/**
	 * @generated
	 */
	public static String ArchitectureModelingAssistantProviderTitle;

	/**
	 * @generated
	 */
	public static String ArchitectureModelingAssistantProviderMessage;
}
