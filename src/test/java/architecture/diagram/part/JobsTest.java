/*
 * Runs the diagram plug-in in a platform started on a temporary workspace and checks it end to
 * end. start builds one shared model and a hand-made diagram, saves them as /demo/model.arch and
 * /demo/hand.archd, and the tests then open, validate, edit and derive new files from them. The
 * static objects and saved files are shared by every test; initDiagramFile adds /demo/model.archd
 * to the workspace.
 */
package architecture.diagram.part;

import static org.junit.Assert.*;

import static architecture.diagram.part.ArchitectureVisualIDRegistry.*;
import static architecture.diagram.providers.ArchitectureElementTypes.*;

import architecture.ArchitecturePackage;
import architecture.diagram.providers.*;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.launcher.Main;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.*;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.*;
import org.eclipse.emf.ecore.resource.*;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.palette.*;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconService;
import org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.*;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.*;
import org.junit.*;

public class JobsTest {

	static final ArchitecturePackage P = ArchitecturePackage.eINSTANCE;

	static File workspace;

	static EObject root, arch, in, connector;

	/**
	 * Evaluated at class load, before start runs, so the workbench and its active window must
	 * already exist when the test class loads.
	 */
	static IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

	@BeforeClass
	public static void start() throws Exception {
		workspace = Files.createTempDirectory("ws").toFile();
		// The same directory is passed again in preferencesPersist to start on this workspace once
		// more.
		Main.start(workspace);
		ResourceSet set = new ResourceSetImpl();
		root = element(null, P.getArchitectureModel(), "m");
		arch = element(root, P.getArchitecture(), "a");
		// The replicated text follows the name in the label parser's print string, giving "a[2]"
		// in editorPaletteLabelsIconsAndTesters.
		arch.eSet(P.getElement_Replicated(), "[2]");
		in = element(arch, P.getInput(), "in");
		connector = element(root, P.getConnector(), "c");
		// A proxy to a file that is never created, so the connector's target cannot resolve;
		// validation reports it as the single error in validateGotoMarkerAndSeverities.
		EObject proxy = EcoreUtil.create(P.getInput());
		((InternalEObject) proxy).eSetProxyURI(URI.createURI("platform:/resource/demo/gone.arch#/"));
		connector.eSet(connector.eClass().getEStructuralFeature("target"), proxy);
		set.createResource(URI.createPlatformResourceURI("/demo/model.arch", true)).getContents().add(root);
		// ViewService reaches ArchitectureViewProvider, which returns an empty diagram; the node,
		// its child and the edge below are added by hand.
		Diagram diagram = ViewService.createDiagram(root, "Architecture", ArchitectureDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
		// A 2001 node for the architecture with a 5007 child that has no element of its own.
		node(node(diagram, "2001", arch), "5007", null);
		// The edge gets no source or target views; only its type and element matter to the tests.
		Edge edge = diagram.createEdge(NotationPackage.eINSTANCE.getEdge());
		edge.setType("4001");
		edge.setElement(connector);
		set.createResource(URI.createPlatformResourceURI("/demo/hand.archd", true)).getContents().add(diagram);
		// Both resources are saved so editors and later tests can load them from their platform
		// URIs.
		for (Object r : set.getResources()) {
			((Resource) r).save(null);
		}
	}

	static EObject element(EObject parent, EClass eClass, String name) {
		// EcoreUtil.create goes through the package factory, so the ArchitectureModel root is a
		// Model.
		EObject element = EcoreUtil.create(eClass);
		element.eSet(P.getElement_Name(), name);
		if (parent != null) {
			((List<EObject>) parent.eGet(eClass.getEStructuralFeature("elements"))).add(element);
		}
		return element;
	}

	static View node(View parent, String type, EObject element) {
		Node node = parent.createChild(NotationPackage.eINSTANCE.getNode());
		node.setType(type);
		if (element != null) {
			node.setElement(element);
		}
		return node;
	}

	static View annotated(View view, String modelID) {
		// A "Shortcut" annotation whose modelID names the diagram kind the view came from; the
		// tests below show the registry refusing a foreign modelID and the isShortcut tester
		// accepting the annotation.
		EAnnotation shortcut = EcoreFactory.eINSTANCE.createEAnnotation();
		shortcut.setSource("Shortcut");
		shortcut.getDetails().put("modelID", modelID);
		view.getEAnnotations().add(shortcut);
		return view;
	}

	static ArchitectureDiagramEditor open(String path) throws PartInitException {
		return (ArchitectureDiagramEditor) page.openEditor(new URIEditorInput(URI.createPlatformResourceURI(path, true)),
				ArchitectureDiagramEditor.ID);
	}

	static Object registered(String point, String attribute, String value) throws CoreException {
		// Returns a new instance from the first extension whose attribute equals value, or null
		// when none matches.
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(point)) {
			if (value.equals(e.getAttribute(attribute))) {
				return e.createExecutableExtension("class");
			}
		}
		return null;
	}

	@Test
	public void visualIDRegistry() {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType("Architecture");
		View node = node(diagram, "2001", arch);
		EObject primitive = EcoreUtil.create(P.getPrimitive());
		// Expected visual IDs: an architecture on the diagram is 2001, an input inside an
		// architecture node 3002, and a primitive in any of the compartments 7001 to 7003 is 3005.
		assertEquals(2001, getNodeVisualID(diagram, arch));
		assertEquals(3002, getNodeVisualID(node, in));
		for (String compartment : new String[] { "7001", "7002", "7003" }) {
			assertEquals(3005, getNodeVisualID(node(node, compartment, null), primitive));
		}
		// A shortcut annotated with another model id is refused with -1.
		assertEquals(-1, getNodeVisualID(annotated(node(node, "7001", null), "Other"), primitive));
		// With the diagram type in lower case the top-level architecture still maps to 2001, but
		// the child lookup fails with -1.
		diagram.setType("architecture");
		assertEquals(2001, getNodeVisualID(diagram, arch));
		assertEquals(-1, getNodeVisualID(node, in));
		diagram.setType("Architecture");
		assertTrue(canCreateNode(node, 5007));
		assertFalse(canCreateNode(diagram, 3002));
		// Only Connector maps to link ID 4001; another class, a non-numeric type string, and any
		// diagram root other than the ArchitectureModel, null included, give -1.
		assertEquals(4001, getLinkWithClassVisualID(connector));
		assertEquals(-1, getLinkWithClassVisualID(arch));
		assertEquals(-1, getVisualID("label"));
		assertEquals(1000, getDiagramVisualID(root));
		assertEquals(-1, getDiagramVisualID(arch));
		assertEquals(-1, getDiagramVisualID(null));
	}

	@Test
	public void elementInitializersAndMessages() throws Exception {
		// getInstance returns one shared object.
		assertSame(ElementInitializers.getInstance(), ElementInitializers.getInstance());
		for (Field field : Messages.class.getFields()) {
			// NLS fills a field it finds no message for with text starting "NLS missing message",
			// so this fails for any message key absent from the properties file.
			assertFalse(field.getName(), ((String) field.get(null)).startsWith("NLS missing message"));
		}
	}

	@Test
	public void editorPaletteLabelsIconsAndTesters() throws Exception {
		ArchitectureDiagramEditor editor = open("/demo/hand.archd");
		List<?> drawers = editor.getPaletteRoot().getChildren();
		// The first drawer holds four entries and the second one; the first tool offers both
		// architecture types, 2001 and 3001.
		assertEquals(2, drawers.size());
		assertEquals(4, ((PaletteDrawer) drawers.get(0)).getChildren().size());
		assertEquals(1, ((PaletteDrawer) drawers.get(1)).getChildren().size());
		ToolEntry entry = (ToolEntry) ((PaletteDrawer) drawers.get(0)).getChildren().get(0);
		assertEquals(List.of(Architecture_2001, Architecture_3001),
				((UnspecifiedTypeCreationTool) entry.createTool()).getElementTypes());
		assertNotNull(IconService.getInstance().getIcon(Input_3002));
		// An adapter for a plain model object carries no element type, so no icon is found.
		assertNull(IconService.getInstance().getIcon(new EObjectAdapter(root)));

		EObject element = ((View) editor.getDiagram().getChildren().get(0)).getElement();
		// The parser for the architecture label shows name and replicated together; parsing "b"
		// sets name to "b" and replicated to the empty string, through an undoable operation.
		IParser parser = ArchitectureParserProvider.getParser(Architecture_2001, element, "5007");
		IAdaptable adapter = new EObjectAdapter(element);
		assertEquals("a[2]", parser.getPrintString(adapter, 0));
		assertTrue(parser.isValidEditString(adapter, "b").isOK());
		OperationHistoryFactory.getOperationHistory().execute(parser.getParseCommand(adapter, "b", 0), null, null);
		assertEquals("b", element.eGet(P.getElement_Name()));
		assertEquals("", element.eGet(P.getElement_Replicated()));

		// Both testers are found in the extension registry by their property names and called
		// directly: isShortcut is true for an annotated view and false for the diagram,
		// isURIEditorInput true for the editor's .archd input and false for a .arch URI and for
		// one without extension.
		String testers = "org.eclipse.core.expressions.propertyTesters";
		PropertyTester shortcut = (PropertyTester) registered(testers, "properties", "isShortcut");
		PropertyTester uri = (PropertyTester) registered(testers, "properties", "isURIEditorInput");
		assertTrue(shortcut.test(annotated(node(editor.getDiagram(), "2001", null), "Architecture"), "isShortcut", null, null));
		assertFalse(shortcut.test(editor.getDiagram(), "isShortcut", null, null));
		assertTrue(uri.test(editor.getEditorInput(), "isURIEditorInput", null, null));
		assertFalse(uri.test(new URIEditorInput(URI.createURI("platform:/resource/demo/model.arch")), "isURIEditorInput", null, null));
		assertFalse(uri.test(new URIEditorInput(URI.createURI("platform:/resource/demo/model")), "isURIEditorInput", null, null));
	}

	@Test
	public void initDiagramFile() throws Exception {
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		URI uri = URI.createPlatformResourceURI("/demo/model.arch", true);
		EObject model = domain.getResourceSet().getResource(uri, true).getContents().get(0);
		ArchitectureNewDiagramFileWizard wizard = new ArchitectureNewDiagramFileWizard(uri, model, domain);
		wizard.addPages();
		wizard.createPageControls(new Shell());
		// Page index 1 is the root selection page; validatePage is driven with a child element,
		// nothing, and the model root, and only the root passes, each failure with its own
		// message.
		ModelElementSelectionPage rootPage = (ModelElementSelectionPage) wizard.getPages()[1];
		rootPage.setModelElement(model.eContents().get(0));
		assertFalse(rootPage.validatePage());
		assertEquals(Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage, rootPage.getErrorMessage());
		rootPage.setModelElement(null);
		assertFalse(rootPage.validatePage());
		assertEquals(Messages.ArchitectureNewDiagramFileWizard_RootSelectionPageNoSelectionMessage, rootPage.getErrorMessage());
		rootPage.setModelElement(model);
		assertTrue(rootPage.validatePage());
		// Finishing writes /demo/model.archd beside the model and opens it; the new diagram's
		// element is compared with the model by URI rather than by identity.
		assertTrue(wizard.performFinish());
		Diagram diagram = ((ArchitectureDiagramEditor) page.getActiveEditor()).getDiagram();
		assertEquals("/demo/model.archd", diagram.eResource().getURI().toPlatformString(true));
		assertEquals("Architecture", diagram.getType());
		assertEquals(EcoreUtil.getURI(model), EcoreUtil.getURI(diagram.getElement()));
		// model.archd now exists, so the next free name is model2.archd.
		assertEquals("model2.archd", ArchitectureDiagramEditorUtil.getUniqueFileName(new Path("/demo"), "model", "archd"));
		// A URI that is not a platform resource URI is rejected by the wizard's constructor.
		assertThrows(IllegalArgumentException.class, () -> new ArchitectureNewDiagramFileWizard(URI.createURI("http://host/m.arch"), model, domain));
	}

	@Test
	public void validateGotoMarkerAndSeverities() throws Exception {
		ArchitectureDiagramEditor editor = open("/demo/hand.archd");
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("/demo/hand.archd"));
		ValidateAction validate = new ValidateAction();
		validate.setActiveEditor(null, editor);
		// The one problem is the unresolved connector target; its marker is an error pointing at
		// the edge through the edge's URI fragment.
		validate.run(null);
		IMarker[] markers = file.findMarkers(null, true, IResource.DEPTH_ZERO);
		assertEquals(1, markers.length);
		assertEquals(IMarker.SEVERITY_ERROR, markers[0].getAttribute(IMarker.SEVERITY));
		View edge = (View) editor.getDiagram().getEdges().get(0);
		assertEquals(edge.eResource().getURIFragment(edge), markers[0].getAttribute("elementId", null));
		// Going to the marker selects exactly the edge's edit part.
		MarkerNavigationService.getInstance().gotoMarker(editor, markers[0]);
		assertEquals(List.of(editor.getDiagramGraphicalViewer().getEditPartRegistry().get(edge)),
				editor.getDiagramGraphicalViewer().getSelectedEditParts());
		// Pointing the target at the connector itself replaces the proxy, and the next run deletes
		// the old marker and adds none.
		edge.getElement().eSet(connector.eClass().getEStructuralFeature("target"), edge.getElement());
		validate.run(null);
		assertEquals(0, file.findMarkers(null, true, IResource.DEPTH_ZERO).length);
		// Status to marker severity: warning to warning, error and cancel to error, info to info.
		int[] statuses = { IStatus.WARNING, IStatus.ERROR, IStatus.CANCEL, IStatus.INFO };
		int[] severities = { IMarker.SEVERITY_WARNING, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_INFO };
		for (int i = 0; i < statuses.length; i++) {
			assertEquals(severities[i], ArchitectureMarkerNavigationProvider.addMarker(file, "/", "m", "m", statuses[i]).getAttribute(IMarker.SEVERITY));
		}
	}

	@Test
	public void preferencesPersist() throws Exception {
		// The first child of the general page's field composite is the show connection handles
		// check box, on by default; clearing it and pressing OK stores false.
		PreferencePage general = (PreferencePage) registered("org.eclipse.ui.preferencePages", "id", "Architecture.diagram.general");
		general.createControl(new Shell());
		Composite fields = (Composite) ((Composite) general.getControl()).getChildren()[0];
		Button showHandles = (Button) fields.getChildren()[0];
		assertTrue(showHandles.getSelection());
		showHandles.setSelection(false);
		assertTrue(general.performOk());
		assertFalse(ArchitectureDiagramEditorPlugin.getInstance().getPreferenceStore().getBoolean("Global.showConnectionHandles"));
		// Starting again on the same workspace shows the value was persisted, not just held in
		// memory.
		Main.stop();
		Main.start(workspace);
		assertFalse(ArchitectureDiagramEditorPlugin.getInstance().getPreferenceStore().getBoolean("Global.showConnectionHandles"));
	}
}
