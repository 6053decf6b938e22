// Stand-in for Eclipse's launcher: starts the plug-in on the stand-in host, then runs one command a line from standard input.
package org.eclipse.core.launcher;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.function.*;
import java.util.jar.*;
import java.util.stream.Collectors;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.*;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.*;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.*;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconService;
import org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService;
import org.eclipse.gmf.runtime.common.ui.services.parser.*;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;
import org.eclipse.gmf.runtime.emf.type.core.*;
import org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.*;
import org.eclipse.jface.preference.*;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.*;
import org.osgi.framework.BundleActivator;

public class Main {

	private static final String[] POINTS = { "ui.editors", "ui.popupMenus", "ui.editorActions", "ui.preferencePages", "core.resources.markers",
			"gmf.runtime.emf.type.core.elementTypes", "gmf.runtime.diagram.core.viewProviders", "gmf.runtime.common.ui.services.parserProviders",
			"gmf.runtime.common.ui.services.iconProviders", "gmf.runtime.common.ui.services.markerNavigationProviders" };

	private static final List<BundleActivator> activators = new ArrayList<>();

	/**
	 * Only a -data pair given as the first two arguments is read, and commands then come from
	 * standard input until its end or an exit line; Eclipse's launcher parses its full option set
	 * and starts the platform instead.
	 */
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

	public static void start(File workspace) throws Exception {
		System.setProperty("osgi.instance.area", workspace.getAbsolutePath());
		Display.getDefault();
		URIConverter.URI_MAP.put(URI.createURI("platform:/resource/"), URI.createFileURI(workspace.getAbsolutePath() + "/"));
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, Main.class, Main.class);
			contribute(registry, "org.eclipse.stand-in", new ByteArrayInputStream(Arrays.stream(POINTS)
					.map(p -> "<extension-point id=\"org.eclipse." + p + "\" name=\"" + p + "\"/>").collect(Collectors.joining("", "<?eclipse version=\"3.2\"?><plugin>", "</plugin>")).getBytes()));
			// Each plugin.xml on the class path goes straight into one registry, and only bundles
			// loaded from directories get their activator created; Eclipse resolves and starts
			// bundles through OSGi.
			for (URL url : Collections.list(Main.class.getClassLoader().getResources("plugin.xml"))) {
				Attributes manifest = new Manifest(new URL(url, "META-INF/MANIFEST.MF").openStream()).getMainAttributes();
				contribute(registry, manifest.getValue("Bundle-SymbolicName").split(";")[0], url.openStream());
				if (url.getProtocol().equals("file") && manifest.getValue("Bundle-Activator") != null) {
					activators.add((BundleActivator) Class.forName(manifest.getValue("Bundle-Activator")).getDeclaredConstructor().newInstance());
				}
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
			for (IConfigurationElement e : elements("org.eclipse.emf.ecore.generated_package")) {
				EPackage.Registry.INSTANCE.put(e.getAttribute("uri"), Class.forName(e.getAttribute("class")).getField("eINSTANCE").get(null));
			}
		}
		for (BundleActivator activator : activators) {
			// Activators get a null BundleContext here, whereas OSGi always passes the bundle's
			// context to start and stop.
			activator.start(null);
		}
	}

	private static void contribute(IExtensionRegistry registry, String name, InputStream xml) {
		registry.addContribution(xml, ContributorFactorySimple.createContributor(name), false, name, null, Main.class);
	}

	public static void stop() throws Exception {
		for (BundleActivator activator : activators) {
			activator.stop(null);
		}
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
			IConfigurationElement e = element("org.eclipse.ui.editors", "extensions", file.getFullPath().getFileExtension());
			if (e == null) {
				System.out.println("No editor for " + file.getFullPath());
			} else {
				print(page.openEditor(new URIEditorInput(URI.createPlatformResourceURI(file.getFullPath().toString(), true)), e.getAttribute("id")));
			}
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
			String text = command.length > 2 ? command[2] : "", old = parser.getEditString(hint, 0);
			IStatus status = parser.isValidEditString(hint, text);
			if (status.isOK()) {
				OperationHistoryFactory.getOperationHistory().execute(parser.getParseCommand(hint, text, 0), null, null);
			}
			System.out.println(status.isOK() ? old + " -> " + parser.getPrintString(hint, 0) : status.getMessage());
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

	private static IConfigurationElement element(String point, String attribute, String value) {
		for (IConfigurationElement e : elements(point)) {
			if (e.getAttribute(attribute).equals(value)) {
				return e;
			}
		}
		return null;
	}

	private static String editorId(IEditorPart editor) {
		return element("org.eclipse.ui.editors", "class", editor.getClass().getName()).getAttribute("id");
	}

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
		for (Object o : editor.getDiagramGraphicalViewer().getEditPartRegistry().keySet()) {
			View view = (View) o;
			System.out.println("View " + view.eResource().getURIFragment(view) + " type=" + view.getType() + " element="
					+ (view.getElement() == null ? null : view.getElement().eClass().getName()) + " isShortcut=" + test("isShortcut", view)
					+ (view.getType().matches("500[1-7]") ? " label=" + ParserService.getInstance().getParser(hint(view)).getPrintString(hint(view), 0) : ""));
		}
	}
}
