// Stand-in for Eclipse's marker: a typed set of attributes on a resource.
package org.eclipse.core.resources;

import java.util.*;
import org.eclipse.core.runtime.CoreException;

public class IMarker {

	public static final String MESSAGE = "message", LOCATION = "location", SEVERITY = "severity";

	public static final int SEVERITY_INFO = 0, SEVERITY_WARNING = 1, SEVERITY_ERROR = 2;

	private final String type;

	private final Map<String, Object> attributes = new HashMap<>();

	IMarker(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * Any object is stored here, while Eclipse's marker takes only String, Integer or Boolean
	 * values.
	 */
	public void setAttribute(String name, Object value) throws CoreException {
		attributes.put(name, value);
	}

	public Object getAttribute(String name) throws CoreException {
		return attributes.get(name);
	}

	public String getAttribute(String name, String defaultValue) {
		Object value = attributes.get(name);
		return value instanceof String ? (String) value : defaultValue;
	}
}
