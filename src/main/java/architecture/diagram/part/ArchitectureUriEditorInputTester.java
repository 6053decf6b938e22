/*
 * Property tester that returns true only for a URI editor input whose URI has the "archd"
 * extension. A URI without an extension, or any other receiver type, gives false.
 */
package architecture.diagram.part;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.common.ui.URIEditorInput;

public class ArchitectureUriEditorInputTester extends PropertyTester {

	public boolean test(Object receiver, String method, Object[] args,
			Object expectedValue) {
		if (!(receiver instanceof URIEditorInput)) {
			return false;
		}
		URIEditorInput editorInput = (URIEditorInput) receiver;
		return "archd".equals(editorInput.getURI().fileExtension()); //$NON-NLS-1$
	}

}
