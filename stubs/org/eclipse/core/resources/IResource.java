// Stand-in for Eclipse's workspace resource: a path below the workspace folder; markers are kept in memory.
package org.eclipse.core.resources;

import java.util.*;
import org.eclipse.core.runtime.*;

public class IResource {

	public static final int DEPTH_ZERO = 0;

	private static final Map<IPath, List<IMarker>> MARKERS = new HashMap<>();

	private final IPath path;

	IResource(IPath path) {
		this.path = path.makeAbsolute();
	}

	public IPath getFullPath() {
		return path;
	}

	public IPath getLocation() {
		return ResourcesPlugin.getWorkspace().getRoot().getLocation().append(path);
	}

	public boolean exists() {
		return getLocation().toFile().exists();
	}

	public IMarker createMarker(String type) throws CoreException {
		IMarker marker = new IMarker(type);
		markers().add(marker);
		return marker;
	}

	/**
	 * The includeSubtypes and depth arguments are ignored and the type must match exactly; Eclipse
	 * also matches subtypes and can search members.
	 */
	public IMarker[] findMarkers(String type, boolean includeSubtypes, int depth) throws CoreException {
		return markers().stream().filter(m -> type == null || type.equals(m.getType())).toArray(IMarker[]::new);
	}

	public void deleteMarkers(String type, boolean includeSubtypes, int depth) throws CoreException {
		markers().removeAll(Arrays.asList(findMarkers(type, includeSubtypes, depth)));
	}

	private List<IMarker> markers() {
		return MARKERS.computeIfAbsent(path, p -> new ArrayList<>());
	}
}
