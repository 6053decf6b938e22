/*
 * The diagram editor registered under ID, which other code passes to the workbench to open it; its
 * palette is the default palette with this model's tools added.
 */
package architecture.diagram.part;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramDocumentEditor;

/**
 * The diagram editor of *.archd files, with the palette of ArchitecturePaletteFactory.
 */
public class ArchitectureDiagramEditor extends DiagramDocumentEditor {

	public static final String ID = "architecture.diagram.part.ArchitectureDiagramEditorID";

	@Override
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		// The base palette is built first so fillPalette adds its entries beside the default
		// tools.
		PaletteRoot root = super.createPaletteRoot(existingPaletteRoot);
		new ArchitecturePaletteFactory().fillPalette(root);
		return root;
	}
}
