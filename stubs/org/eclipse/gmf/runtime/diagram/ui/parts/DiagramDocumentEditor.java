// Stand-in for GMF's document-based diagram editor.
package org.eclipse.gmf.runtime.diagram.ui.parts;

public abstract class DiagramDocumentEditor extends DiagramEditor {
}
