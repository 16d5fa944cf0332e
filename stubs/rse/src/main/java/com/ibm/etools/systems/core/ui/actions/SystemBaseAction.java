// Stand-in for the host IDE's remote-systems framework: the base class of its actions, which
// keep the shell and the selection they act on.
package com.ibm.etools.systems.core.ui.actions;

import java.util.Iterator;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;

public class SystemBaseAction extends Action {
    private Shell shell;
    private IStructuredSelection selection = StructuredSelection.EMPTY;
    private Iterator iterator = null;
    private boolean allowOnMultipleSelection = true;

    public SystemBaseAction(String text, Shell shell) {
        super(text);
        this.shell = shell;
    }

    public SystemBaseAction(String text, String tooltip, ImageDescriptor image, Shell shell) {
        super(text, image);
        setToolTipText(tooltip);
        this.shell = shell;
    }

    public Shell getShell() {
        return shell;
    }

    public void allowOnMultipleSelection(boolean allow) {
        allowOnMultipleSelection = allow;
    }

    public void setSelection(ISelection selection) {
        this.selection = selection instanceof IStructuredSelection ? (IStructuredSelection) selection : StructuredSelection.EMPTY;
        iterator = null;
        setEnabled(allowOnMultipleSelection || this.selection.size() <= 1);
    }

    public IStructuredSelection getSelection() {
        return selection;
    }

    public Object getFirstSelection() {
        iterator = selection.iterator();
        return getNextSelection();
    }

    public Object getNextSelection() {
        if (iterator == null) {
            iterator = selection.iterator();
        }
        return iterator.hasNext() ? iterator.next() : null;
    }
}
