// Stand-in for EMF Transaction's editing domain: a resource set that knows its domain.
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class TransactionalEditingDomain extends AdapterImpl {

	private final ResourceSet resourceSet = new ResourceSetImpl();

	private TransactionalEditingDomain() {
		resourceSet.eAdapters().add(this);
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	@Override
	public boolean isAdapterForType(Object type) {
		return type == TransactionalEditingDomain.class;
	}

	public static class Factory {

		public static final Factory INSTANCE = new Factory();

		/**
		 * No command stack or transactions here, while Eclipse's domain makes changes run in
		 * transactions.
		 */
		public TransactionalEditingDomain createEditingDomain() {
			return new TransactionalEditingDomain();
		}
	}
}
