// Stand-in for the host IDE's remote-systems framework: the base class of the live connections to
// hosts.
package com.ibm.etools.systems.subsystems.impl;

import com.ibm.etools.systems.subsystems.ISystem;
import com.ibm.etools.systems.subsystems.SubSystem;
import org.eclipse.core.runtime.IProgressMonitor;

public class AbstractSystem implements ISystem {
    protected SubSystem subsystem;
    private boolean connected = false;

    public AbstractSystem() {
    }

    public AbstractSystem(SubSystem subsystem) {
        this.subsystem = subsystem;
    }

    public String getHostName() {
        return (subsystem == null || subsystem.getSystemConnection() == null) ? null : subsystem.getSystemConnection().getHostName();
    }

    public String getUserId() {
        return subsystem == null ? null : subsystem.getUserId();
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(IProgressMonitor monitor) throws Exception {
        connected = true;
    }

    public void disconnect() throws Exception {
        connected = false;
    }
}
