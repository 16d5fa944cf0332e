// Stand-in for the host IDE's remote-systems framework: the adapter through which its views
// show a remote object (label, type and image) and fill its popup menu.
package com.ibm.etools.systems.core.ui.view;

import com.ibm.etools.systems.core.ui.SystemMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;

public interface ISystemViewElementAdapter {
    void addActions(SystemMenuManager menu, IStructuredSelection selection, Shell parent, String menuGroup);

    String getText(Object element);

    String getType(Object element);

    ImageDescriptor getImageDescriptor(Object element);
}
