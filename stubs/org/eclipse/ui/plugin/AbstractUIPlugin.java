// Stand-in for Eclipse's UI plug-in base: a preference store saved in the workspace's .metadata, an image registry and a log to standard error.
package org.eclipse.ui.plugin;

import java.io.*;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.*;
import org.eclipse.jface.preference.*;
import org.eclipse.jface.resource.*;
import org.osgi.framework.*;

public abstract class AbstractUIPlugin implements BundleActivator {

	private PreferenceStore preferenceStore;

	private ImageRegistry imageRegistry;

	public void start(BundleContext context) throws Exception {
	}

	public void stop(BundleContext context) throws Exception {
		if (preferenceStore != null) {
			preferenceStore.save();
			preferenceStore = null;
		}
	}

	public IPreferenceStore getPreferenceStore() {
		if (preferenceStore == null) {
			File file = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile(), ".metadata/" + getClass().getName() + ".prefs");
			file.getParentFile().mkdirs();
			preferenceStore = new PreferenceStore(file.getPath());
			try {
				preferenceStore.load();
			} catch (IOException e) {
				// nothing saved yet
			}
		}
		return preferenceStore;
	}

	public ImageRegistry getImageRegistry() {
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry();
		}
		return imageRegistry;
	}

	public ILog getLog() {
		return new ILog() {
			public void log(IStatus status) {
				System.err.println(status);
			}

			// Listeners are dropped, unlike Eclipse's log, which notifies them of each entry.
			public void addLogListener(ILogListener listener) {
			}

			public void removeLogListener(ILogListener listener) {
			}

			public Bundle getBundle() {
				return null;
			}
		};
	}

	public static ImageDescriptor imageDescriptorFromPlugin(String pluginId, String imageFilePath) {
		// Ignores pluginId and looks the path up on this class's loader, where Eclipse looks in
		// the named bundle.
		return ImageDescriptor.createFromURL(AbstractUIPlugin.class.getClassLoader().getResource(imageFilePath));
	}
}
