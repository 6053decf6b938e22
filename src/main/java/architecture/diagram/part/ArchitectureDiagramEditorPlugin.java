/*
 * Keeps the running plug-in in a static field set by start and cleared by stop, so getInstance
 * returns null outside that span. It also holds the ElementInitializers object that other code
 * sets and that stop drops, and writes errors to the plug-in's log under ID.
 */
package architecture.diagram.part;

import architecture.diagram.providers.ElementInitializers;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in's activator: the shared instance while the plug-in runs.
 */
public class ArchitectureDiagramEditorPlugin extends AbstractUIPlugin {

	public static final String ID = "Architecture.diagram";

	/**
	 * Preferences hint keyed by the plug-in ID; diagram creation passes it so views read this
	 * plug-in's preferences.
	 */
	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = new PreferencesHint(ID);

	private static ArchitectureDiagramEditorPlugin instance;

	private ElementInitializers initializers;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		initializers = null;
		instance = null;
		super.stop(context);
	}

	public static ArchitectureDiagramEditorPlugin getInstance() {
		return instance;
	}

	public ElementInitializers getElementInitializers() {
		return initializers;
	}

	public void setElementInitializers(ElementInitializers i) {
		initializers = i;
	}

	public void logError(String error) {
		logError(error, null);
	}

	public void logError(String error, Throwable throwable) {
		// The throwable may be null, as the one-argument overload passes.
		getLog().log(new Status(IStatus.ERROR, ID, error, throwable));
	}
}
