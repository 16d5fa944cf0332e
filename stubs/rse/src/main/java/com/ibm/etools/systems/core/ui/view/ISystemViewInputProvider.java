// Stand-in for the host IDE's remote-systems framework: a provider of the input of its views.
package com.ibm.etools.systems.core.ui.view;

import org.eclipse.swt.widgets.Shell;

public interface ISystemViewInputProvider {
    public Shell getShell();
}
