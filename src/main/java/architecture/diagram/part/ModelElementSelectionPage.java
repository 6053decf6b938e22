/*
 * A wizard page showing every object of the selected element's resource as a tree labelled by
 * class name, with the selected element highlighted. Clicking an item makes its object the
 * selection and recomputes page completion through validatePage, which here always accepts and
 * which subclasses can override to refuse a choice.
 */
package architecture.diagram.part;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Wizard page that lets the user choose an element of the model in a tree.
 */
public class ModelElementSelectionPage extends WizardPage {

	/**
	 * Must be set before createControl to fill the tree: the tree is built from this element's
	 * resource, and with null it stays empty.
	 */
	protected EObject selectedModelElement;

	public ModelElementSelectionPage(String pageName) {
		super(pageName);
	}

	public EObject getModelElement() {
		return selectedModelElement;
	}

	public void setModelElement(EObject modelElement) {
		selectedModelElement = modelElement;
	}

	public void createControl(Composite parent) {
		Composite plate = new Composite(parent, SWT.NONE);
		plate.setLayout(new GridLayout());
		new Label(plate, SWT.NONE).setText(Messages.ModelElementSelectionPageMessage);
		new Label(plate, SWT.NONE).setText(getSelectionTitle());
		Tree tree = new Tree(plate, SWT.SINGLE | SWT.BORDER);
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		if (selectedModelElement != null) {
			for (EObject root : selectedModelElement.eResource().getContents()) {
				addItem(tree, root);
			}
		}
		// The tree is single-selection, so event.item is the one chosen item and its data the
		// object stored by addItem.
		tree.addListener(SWT.Selection, event -> {
			setModelElement((EObject) event.item.getData());
			setPageComplete(validatePage());
		});
		setControl(plate);
		// Sets the initial completion from the preselected element, before any click.
		setPageComplete(validatePage());
	}

	private void addItem(Widget parent, EObject element) {
		// The top level goes under the Tree and deeper levels under their parent TreeItem, as SWT
		// has a separate constructor for each.
		TreeItem item = parent instanceof Tree ? new TreeItem((Tree) parent, SWT.NONE) : new TreeItem((TreeItem) parent, SWT.NONE);
		item.setText(element.eClass().getName());
		item.setData(element);
		if (element == selectedModelElement) {
			item.getParent().setSelection(item);
		}
		// Recursion walks the containment tree depth first, so items keep the model's nesting and
		// order.
		for (EObject child : element.eContents()) {
			addItem(item, child);
		}
	}

	protected String getSelectionTitle() {
		return Messages.ArchitectureElementChooserDialog_SelectModelElementTitle;
	}

	protected boolean validatePage() {
		return true;
	}
}
