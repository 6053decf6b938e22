// Stand-in for GMF's element type: an id and the EClass of its elements.
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;

public interface IElementType extends IAdaptable {

	String getId();

	EClass getEClass();
}
