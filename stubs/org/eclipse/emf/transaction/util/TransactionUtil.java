// Stand-in for EMF Transaction's utilities: the editing domain of an object's resource set.
package org.eclipse.emf.transaction.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class TransactionUtil {

	public static TransactionalEditingDomain getEditingDomain(EObject object) {
		return object.eResource() == null || object.eResource().getResourceSet() == null ? null
				: (TransactionalEditingDomain) EcoreUtil.getExistingAdapter(object.eResource().getResourceSet(), TransactionalEditingDomain.class);
	}
}
