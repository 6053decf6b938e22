/*
 * Property tester that returns true only for a notation view that has a "Shortcut" annotation
 * whose modelID detail is exactly "Architecture". Any other receiver, property name or annotation
 * gives false, and args and expectedValue are ignored.
 */
package architecture.diagram.part;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.View;

public class ArchitectureShortcutPropertyTester extends PropertyTester {

	protected static final String SHORTCUT_PROPERTY = "isShortcut"; //$NON-NLS-1$

	public boolean test(Object receiver, String method, Object[] args,
			Object expectedValue) {
		if (!(receiver instanceof View)) {
			return false;
		}
		View view = (View) receiver;
		if (SHORTCUT_PROPERTY.equals(method)) {
			EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
			if (annotation != null) {
				return "Architecture" //$NON-NLS-1$
						.equals(annotation.getDetails().get("modelID")); //$NON-NLS-1$
			}
		}
		return false;
	}

}
