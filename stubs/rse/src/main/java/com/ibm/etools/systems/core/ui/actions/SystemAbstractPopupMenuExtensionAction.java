// Stand-in for the host IDE's remote-systems framework: the base class of the
// actions other plug-ins add to the popup menus of its views.
package com.ibm.etools.systems.core.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public abstract class SystemAbstractPopupMenuExtensionAction implements IObjectActionDelegate {
    private IStructuredSelection selection = StructuredSelection.EMPTY;
    private IWorkbenchPart part;

    public SystemAbstractPopupMenuExtensionAction() {
    }

    public abstract void run();

    public void run(IAction action) {
        run();
    }

    public void setActivePart(IAction action, IWorkbenchPart part) {
        this.part = part;
    }

    public void selectionChanged(IAction action, ISelection selection) {
        this.selection = selection instanceof IStructuredSelection ? (IStructuredSelection) selection : StructuredSelection.EMPTY;
    }

    public IStructuredSelection getSelection() {
        return selection;
    }

    public Shell getShell() {
        return part == null ? null : part.getSite().getShell();
    }
}
