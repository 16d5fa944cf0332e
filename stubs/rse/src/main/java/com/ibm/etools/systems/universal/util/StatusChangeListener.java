// Stand-in for the host IDE's remote-systems framework: the listener on the state of the
// communications with a host, for a view expanding a remote object.
package com.ibm.etools.systems.universal.util;

import com.ibm.etools.systems.dstore.core.model.DataElement;
import com.ibm.etools.systems.subsystems.CommunicationsEvent;
import com.ibm.etools.systems.subsystems.ISystem;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

public class StatusChangeListener {
    protected Shell shell;
    protected IProgressMonitor monitor;
    protected ISystem system;
    protected DataElement subject;

    public StatusChangeListener(Shell shell, IProgressMonitor monitor, ISystem system, DataElement subject) {
        this.shell = shell;
        this.monitor = monitor;
        this.system = system;
        this.subject = subject;
    }

    public StatusChangeListener(Shell shell, IProgressMonitor monitor, ISystem system) {
        this(shell, monitor, system, null);
    }

    public StatusChangeListener(ISystem system) {
        this(null, null, system, null);
    }

    public void communicationsStateChange(CommunicationsEvent event) {
    }
}
