/*
 * Builds the editor palette: one drawer of four node-creation tools, then one drawer with a single
 * connection tool. Each tool entry stores its element types, and a fresh GEF tool is made from
 * them whenever the entry is used, carrying the entry's properties. Icons come from the
 * element-type registry, and the large icon reuses the small one.
 */
package architecture.diagram.part;

import architecture.diagram.providers.ArchitectureElementTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeConnectionTool;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class ArchitecturePaletteFactory {

	/**
	 * Drawers appear in the order they are added: objects first, then connections.
	 */
	public void fillPalette(PaletteRoot paletteRoot) {
		paletteRoot.add(createObjects1Group());
		paletteRoot.add(createConnections2Group());
	}

	/**
	 * Creates "Objects" palette tool group
	 */
	private PaletteContainer createObjects1Group() {
		PaletteDrawer paletteContainer = new PaletteDrawer(
				Messages.Objects1Group_title);
		// The id is a fixed key that does not change with the translated title.
		paletteContainer.setId("createObjects1Group"); //$NON-NLS-1$
		// The order of these calls is the order in which the tools appear in the drawer.
		paletteContainer.add(createArchitecture1CreationTool());
		paletteContainer.add(createInterface2CreationTool());
		paletteContainer.add(createInput3CreationTool());
		paletteContainer.add(createOutput4CreationTool());
		return paletteContainer;
	}

	/**
	 * Creates "Connections" palette tool group
	 */
	private PaletteContainer createConnections2Group() {
		PaletteDrawer paletteContainer = new PaletteDrawer(
				Messages.Connections2Group_title);
		paletteContainer.setId("createConnections2Group"); //$NON-NLS-1$
		paletteContainer.add(createConnector1CreationTool());
		return paletteContainer;
	}

	private ToolEntry createArchitecture1CreationTool() {
		// This one tool offers two types. The registry places 2001 directly on the diagram and
		// 3001 only inside the 7001 to 7003 compartments, so whichever one the drop target accepts
		// can be created.
		List<IElementType> types = new ArrayList<IElementType>(2);
		types.add(ArchitectureElementTypes.Architecture_2001);
		types.add(ArchitectureElementTypes.Architecture_3001);
		NodeToolEntry entry = new NodeToolEntry(
				Messages.Architecture1CreationTool_title,
				Messages.Architecture1CreationTool_desc, types);
		entry.setId("createArchitecture1CreationTool"); //$NON-NLS-1$
		// The icon is taken from the first type only.
		entry.setSmallIcon(ArchitectureElementTypes
				.getImageDescriptor(ArchitectureElementTypes.Architecture_2001));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createInterface2CreationTool() {
		NodeToolEntry entry = new NodeToolEntry(
				Messages.Interface2CreationTool_title,
				Messages.Interface2CreationTool_desc,
				Collections.singletonList(ArchitectureElementTypes.Interface_3004));
		entry.setId("createInterface2CreationTool"); //$NON-NLS-1$
		entry.setSmallIcon(ArchitectureElementTypes
				.getImageDescriptor(ArchitectureElementTypes.Interface_3004));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createInput3CreationTool() {
		NodeToolEntry entry = new NodeToolEntry(
				Messages.Input3CreationTool_title,
				Messages.Input3CreationTool_desc,
				Collections.singletonList(ArchitectureElementTypes.Input_3002));
		entry.setId("createInput3CreationTool"); //$NON-NLS-1$
		entry.setSmallIcon(ArchitectureElementTypes
				.getImageDescriptor(ArchitectureElementTypes.Input_3002));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createOutput4CreationTool() {
		NodeToolEntry entry = new NodeToolEntry(
				Messages.Output4CreationTool_title,
				Messages.Output4CreationTool_desc,
				Collections.singletonList(ArchitectureElementTypes.Output_3003));
		entry.setId("createOutput4CreationTool"); //$NON-NLS-1$
		entry.setSmallIcon(ArchitectureElementTypes
				.getImageDescriptor(ArchitectureElementTypes.Output_3003));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createConnector1CreationTool() {
		// Connection tools use a separate entry type, because links are drawn between existing
		// elements rather than dropped into a container.
		LinkToolEntry entry = new LinkToolEntry(
				Messages.Connector1CreationTool_title,
				Messages.Connector1CreationTool_desc,
				Collections
						.singletonList(ArchitectureElementTypes.Connector_4001));
		entry.setId("createConnector1CreationTool"); //$NON-NLS-1$
		entry.setSmallIcon(ArchitectureElementTypes
				.getImageDescriptor(ArchitectureElementTypes.Connector_4001));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * Palette entry for node tools. Icons are passed as null to the superclass here and set
	 * afterwards by the factory methods.
	 */
	private static class NodeToolEntry extends ToolEntry {

		private final List<IElementType> elementTypes;

		private NodeToolEntry(String title, String description,
				List<IElementType> elementTypes) {
			super(title, description, null, null);
			this.elementTypes = elementTypes;
		}

		@Override
		public Tool createTool() {
			// A new tool is made on each call, so no tool state carries over between uses; only
			// the type list is shared.
			Tool tool = new UnspecifiedTypeCreationTool(elementTypes);
			// Copies the entry's tool properties so that settings made on the entry reach the
			// tool.
			tool.setProperties(getToolProperties());
			return tool;
		}
	}

	/**
	 * Same pattern as NodeToolEntry, but it builds a connection tool from its relationship types.
	 */
	private static class LinkToolEntry extends ToolEntry {

		private final List<IElementType> relationshipTypes;

		private LinkToolEntry(String title, String description,
				List<IElementType> relationshipTypes) {
			super(title, description, null, null);
			this.relationshipTypes = relationshipTypes;
		}

		@Override
		public Tool createTool() {
			Tool tool = new UnspecifiedTypeConnectionTool(relationshipTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}
	}
}
