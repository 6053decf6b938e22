// Stand-in for Eclipse's launcher: starts the plug-in on the stand-in host, then runs one command a line from standard input.
package org.eclipse.core.launcher;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.stream.Collectors;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconService;
import org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.BundleActivator;

public class Main {

	private static final String[] POINTS = { "org.eclipse.ui.editors", "org.eclipse.ui.popupMenus", "org.eclipse.ui.editorActions",
			"org.eclipse.ui.preferencePages", "org.eclipse.core.resources.markers", "org.eclipse.gmf.runtime.emf.type.core.elementTypes",
			"org.eclipse.gmf.runtime.diagram.core.viewProviders", "org.eclipse.gmf.runtime.common.ui.services.parserProviders",
			"org.eclipse.gmf.runtime.common.ui.services.iconProviders", "org.eclipse.gmf.runtime.common.ui.services.markerNavigationProviders" };

	private static final List<String> activatorNames = new ArrayList<>();

	private static final List<BundleActivator> activators = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		start(new File(args.length > 1 && args[0].equals("-data") ? args[1] : "workspace"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("exit");) {
			try {
				run(line.trim().split(" +", 3));
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		stop();
	}

	/** Sets up the host on the workspace folder and starts the plug-ins' activators. */
	public static void start(File workspace) throws Exception {
		System.setProperty("osgi.instance.area", workspace.getAbsolutePath());
		Display.getDefault();
		URIConverter.URI_MAP.put(URI.createURI("platform:/resource/"), URI.createFileURI(workspace.getAbsolutePath() + "/"));
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, Main.class, Main.class);
			contribute(registry, "org.eclipse.stand-in", new ByteArrayInputStream(Arrays.stream(POINTS)
					.map(p -> "<extension-point id=\"" + p + "\" name=\"" + p + "\"/>").collect(Collectors.joining("", "<?eclipse version=\"3.2\"?><plugin>", "</plugin>")).getBytes()));
			for (URL url : Collections.list(Main.class.getClassLoader().getResources("plugin.xml"))) {
				Attributes manifest = new Manifest(new URL(url, "META-INF/MANIFEST.MF").openStream()).getMainAttributes();
				contribute(registry, manifest.getValue("Bundle-SymbolicName").split(";")[0], url.openStream());
				if (url.getProtocol().equals("file") && manifest.getValue("Bundle-Activator") != null) {
					activatorNames.add(manifest.getValue("Bundle-Activator"));
				}
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
			for (IConfigurationElement e : elements("org.eclipse.emf.ecore.generated_package")) {
				EPackage.Registry.INSTANCE.put(e.getAttribute("uri"), Class.forName(e.getAttribute("class")).getField("eINSTANCE").get(null));
			}
		}
		for (String name : activatorNames) {
			BundleActivator activator = (BundleActivator) Class.forName(name).getDeclaredConstructor().newInstance();
			activator.start(null);
			activators.add(activator);
		}
	}

	private static void contribute(IExtensionRegistry registry, String name, InputStream xml) {
		registry.addContribution(xml, ContributorFactorySimple.createContributor(name), false, name, null, Main.class);
	}

	public static void stop() throws Exception {
		for (BundleActivator activator : activators) {
			activator.stop(null);
		}
		activators.clear();
	}

	private static IConfigurationElement[] elements(String point) {
		return RegistryFactory.getRegistry().getConfigurationElementsFor(point);
	}

	private static void run(String[] command) throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		DiagramEditor editor = (DiagramEditor) page.getActiveEditor();
		IFile file = command.length < 2 ? null : ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(command[1]));
		if (command[0].matches("open|init") && (file == null || !file.exists())) {
			System.out.println("No such file: " + (file == null ? "" : file.getFullPath()));
		} else if (command[0].equals("open")) {
			String extension = file.getFullPath().getFileExtension();
			for (IConfigurationElement e : elements("org.eclipse.ui.editors")) {
				if (extension != null && extension.equals(e.getAttribute("extensions"))) {
					print(page.openEditor(new URIEditorInput(URI.createPlatformResourceURI(file.getFullPath().toString(), true)), e.getAttribute("id")));
					return;
				}
			}
			System.out.println("No editor for " + file.getFullPath());
		} else if (command[0].equals("init")) {
			actions("org.eclipse.ui.popupMenus", "nameFilter", f -> file.getFullPath().lastSegment().matches(f.replace(".", "\\.").replace("*", ".*")),
					(delegate, action) -> delegate.selectionChanged(action, new StructuredSelection(file)));
			if (page.getActiveEditor() != editor) {
				print(page.getActiveEditor());
			}
		} else if (command[0].equals("label") && editor != null && command.length > 1) {
			View view = (View) editor.getDiagram().eResource().getEObject(command[1]);
			IAdaptable hint = hint(view);
			IParser parser = ParserService.getInstance().getParser(hint);
			String text = command.length > 2 ? command[2] : "";
			IStatus status = parser.isValidEditString(hint, text);
			if (status.isOK()) {
				OperationHistoryFactory.getOperationHistory().execute(parser.getParseCommand(hint, text, 0), null, null);
			}
			System.out.println(status.isOK() ? parser.getPrintString(hint, 0) : status.getMessage());
		} else if (command[0].equals("validate") && editor != null) {
			actions("org.eclipse.ui.editorActions", "targetID", editorId(editor)::equals,
					(delegate, action) -> ((IEditorActionDelegate) delegate).setActiveEditor(action, editor));
		} else if (command[0].equals("problems") && editor != null) {
			IMarker[] markers = markers(editor);
			for (int i = 0; i < markers.length; i++) {
				System.out.println((i + 1) + " " + new String[] { "info", "warning", "error" }[(Integer) markers[i].getAttribute(IMarker.SEVERITY)] + " "
						+ markers[i].getAttribute(IMarker.MESSAGE) + " (" + markers[i].getAttribute(IMarker.LOCATION) + ")");
			}
		} else if (command[0].equals("goto") && editor != null && command.length > 1) {
			MarkerNavigationService.getInstance().gotoMarker(editor, markers(editor)[Integer.parseInt(command[1]) - 1]);
			for (EditPart part : editor.getDiagramGraphicalViewer().getSelectedEditParts()) {
				System.out.println("Selected " + ((View) part.getModel()).eResource().getURIFragment((View) part.getModel()));
			}
		} else if (command[0].equals("prefs")) {
			PreferenceManager manager = new PreferenceManager('/');
			for (IConfigurationElement e : elements("org.eclipse.ui.preferencePages")) {
				IPreferencePage preferencePage = (IPreferencePage) e.createExecutableExtension("class");
				preferencePage.setTitle(e.getAttribute("name"));
				PreferenceNode node = new PreferenceNode(e.getAttribute("id"), preferencePage);
				if (e.getAttribute("category") == null) {
					manager.addToRoot(node);
				} else {
					manager.find(e.getAttribute("category")).add(node);
				}
			}
			new PreferenceDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), manager).open();
		} else {
			System.out.println("Unknown command: " + String.join(" ", command) + (editor == null ? " (no editor is open)" : ""));
		}
	}

	private static void actions(String point, String attribute, Predicate<String> filter, BiConsumer<IActionDelegate, IAction> select)
			throws CoreException {
		for (IConfigurationElement contribution : elements(point)) {
			if (filter.test(contribution.getAttribute(attribute))) {
				for (IConfigurationElement a : contribution.getChildren("action")) {
					IActionDelegate delegate = (IActionDelegate) a.createExecutableExtension("class");
					IAction action = new Action(a.getAttribute("label")) {
					};
					select.accept(delegate, action);
					delegate.run(action);
				}
			}
		}
	}

	private static IMarker[] markers(DiagramEditor editor) throws CoreException {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(editor.getDiagram().eResource().getURI().toPlatformString(true)))
				.findMarkers(null, true, IResource.DEPTH_ZERO);
	}

	private static String editorId(IEditorPart editor) {
		for (IConfigurationElement e : elements("org.eclipse.ui.editors")) {
			if (editor.getClass().getName().equals(e.getAttribute("class"))) {
				return e.getAttribute("id");
			}
		}
		return null;
	}

	/** The hint of a label view, as a GMF label edit part gives it to the parser service. */
	@SuppressWarnings("unchecked")
	private static IAdaptable hint(View label) {
		IElementType type = ElementTypeRegistry.getInstance().getElementType(((View) label.eContainer()).getElement());
		return new ParserHintAdapter(label.getElement(), label.getType()) {
			@Override
			public <T> T getAdapter(Class<T> adapter) {
				return adapter == IElementType.class ? (T) type : super.getAdapter(adapter);
			}
		};
	}

	private static boolean test(String property, Object receiver) throws CoreException {
		for (IConfigurationElement e : elements("org.eclipse.core.expressions.propertyTesters")) {
			if (Arrays.asList(e.getAttribute("properties").split(",")).contains(property)) {
				return ((PropertyTester) e.createExecutableExtension("class")).test(receiver, property, new Object[0], null);
			}
		}
		return false;
	}

	private static void print(IEditorPart part) throws CoreException {
		DiagramEditor editor = (DiagramEditor) part;
		URIEditorInput input = (URIEditorInput) editor.getEditorInput();
		System.out.println("Editor " + editorId(editor) + " on " + input.getURI() + " isURIEditorInput=" + test("isURIEditorInput", input));
		for (Object drawer : editor.getPaletteRoot().getChildren()) {
			System.out.println("Drawer " + ((PaletteContainer) drawer).getLabel());
			for (Object entry : ((PaletteContainer) drawer).getChildren()) {
				List<?> types = ((UnspecifiedTypeCreationTool) ((ToolEntry) entry).createTool()).getElementTypes();
				System.out.println("  " + ((ToolEntry) entry).getLabel() + " " + types.stream().map(t -> ((IElementType) t).getId()).collect(Collectors.toList())
						+ " icon=" + (IconService.getInstance().getIcon((IAdaptable) types.get(0)) != null));
			}
		}
		List<View> views = new ArrayList<>(Collections.singletonList(editor.getDiagram()));
		editor.getDiagram().eAllContents().forEachRemaining(o -> {
			if (o instanceof View) {
				views.add((View) o);
			}
		});
		for (View view : views) {
			System.out.println("View " + view.eResource().getURIFragment(view) + " type=" + view.getType() + " element="
					+ (view.getElement() == null ? null : view.getElement().eClass().getName()) + " isShortcut=" + test("isShortcut", view)
					+ (view.getType().matches("500[1-7]") ? " label=" + ParserService.getInstance().getParser(hint(view)).getPrintString(hint(view), 0) : ""));
		}
	}
}
