// Stand-in for GMF's marker navigation service: hands a marker to the providers of its type in plugin.xml.
package org.eclipse.gmf.runtime.common.ui.services.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.emf.ui.providers.marker.AbstractModelMarkerNavigationProvider;
import org.eclipse.ui.IEditorPart;

public class MarkerNavigationService extends Service {

	private static final MarkerNavigationService INSTANCE = new MarkerNavigationService();

	private MarkerNavigationService() {
		super("org.eclipse.gmf.runtime.common.ui.services.markerNavigationProviders");
	}

	public static MarkerNavigationService getInstance() {
		return INSTANCE;
	}

	public void gotoMarker(IEditorPart editor, IMarker marker) {
		providers.forEach((e, provider) -> {
			if (marker.getType().equals(e.getChildren("MarkerType")[0].getAttribute("name"))) {
				((AbstractModelMarkerNavigationProvider) provider).gotoMarker(editor, marker);
			}
		});
	}
}
