/*
 * Static helpers for diagram files: picking a free file name in the workspace, setting UTF-8 on a
 * file, save options, opening a diagram resource in the architecture editor and selecting edit
 * parts. Each call reads workbench or workspace state at the moment it is made.
 */
package architecture.diagram.part;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ArchitectureDiagramEditorUtil {

	/**
	 * name.extension, or else the first of name2.extension, name3.extension, ... that does not
	 * exist in the container.
	 */
	public static String getUniqueFileName(IPath containerFullPath, String fileName, String extension) {
		String name = fileName + '.' + extension;
		// Only checks the workspace and creates nothing; numbering starts at 2, so with
		// model.archd present and model2.archd absent, "model" and "archd" give "model2.archd".
		for (int i = 2; ResourcesPlugin.getWorkspace().getRoot().getFile(containerFullPath.append(name)).exists(); i++) {
			name = fileName + i + '.' + extension;
		}
		return name;
	}

	public static void setCharset(IFile file) {
		try {
			file.setCharset("UTF-8", null);
		} catch (CoreException e) {
			ArchitectureDiagramEditorPlugin.getInstance().logError("Unable to set charset for file " + file.getFullPath(), e);
		}
	}

	public static Map<String, Object> getSaveOptions() {
		Map<String, Object> saveOptions = new HashMap<String, Object>();
		saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
		// With this option the resource is written to memory first and the file is touched only
		// when the bytes differ from what is stored.
		saveOptions.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		return saveOptions;
	}

	public static void openDiagram(Resource diagram) throws PartInitException {
		// Needs an active workbench window with a page, so it must run on the UI thread.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.openEditor(new URIEditorInput(diagram.getURI()), ArchitectureDiagramEditor.ID);
	}

	public static void selectElementsInDiagram(DiagramEditor diagramPart, List<EditPart> editParts) {
		IDiagramGraphicalViewer viewer = diagramPart.getDiagramGraphicalViewer();
		// Clearing first makes the selection exactly the given parts; an empty list leaves nothing
		// selected.
		viewer.deselectAll();
		for (EditPart editPart : editParts) {
			viewer.appendSelection(editPart);
		}
	}
}
