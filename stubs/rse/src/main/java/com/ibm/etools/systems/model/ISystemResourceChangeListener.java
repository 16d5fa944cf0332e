// Stand-in for the host IDE's remote-systems framework: a listener on remote resources and
// remote commands.
package com.ibm.etools.systems.model;

import org.eclipse.swt.widgets.Shell;

public interface ISystemResourceChangeListener {
    public void systemResourceChanged(ISystemResourceChangeEvent event);

    public Shell getShell();
}
