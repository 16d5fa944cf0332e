// Stand-in for the host IDE's remote-systems framework: the separator between groups of its
// menu actions.
package com.ibm.etools.systems.core.ui.actions;

import org.eclipse.swt.widgets.Shell;

public class SystemSeparatorAction extends SystemBaseAction {
    public SystemSeparatorAction(Shell shell) {
        super(null, shell);
        setEnabled(false);
    }
}
