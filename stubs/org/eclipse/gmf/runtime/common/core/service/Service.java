// Stand-in for GMF's service: the providers that plugin.xml contributes to one extension point, asked in turn.
package org.eclipse.gmf.runtime.common.core.service;

import java.util.*;
import org.eclipse.core.runtime.*;

public abstract class Service {

	protected final Map<IConfigurationElement, Object> providers = new LinkedHashMap<>();

	/**
	 * All providers are created at once and asked in registry order, not lazily and by priority as
	 * in GMF.
	 */
	protected Service(String extensionPoint) {
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPoint)) {
			try {
				providers.put(e, e.createExecutableExtension("class"));
			} catch (CoreException x) {
				throw new IllegalStateException(x);
			}
		}
	}

	public boolean provides(IOperation operation) {
		return providers.values().stream().anyMatch(p -> ((IProvider) p).provides(operation));
	}

	protected Object execute(IOperation operation) {
		for (Object p : providers.values()) {
			if (((IProvider) p).provides(operation)) {
				return operation.execute((IProvider) p);
			}
		}
		return null;
	}
}
