// Stand-in for Eclipse's popup menu action delegate.
package org.eclipse.ui;

public interface IObjectActionDelegate extends IActionDelegate {
}
