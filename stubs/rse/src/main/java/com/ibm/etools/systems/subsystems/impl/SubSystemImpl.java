// Stand-in for the host IDE's remote-systems framework: the base class of its subsystems.
package com.ibm.etools.systems.subsystems.impl;

import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.ISystem;
import com.ibm.etools.systems.subsystems.RemoteCmdSubSystem;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.SubSystemFactory;
import java.lang.reflect.InvocationTargetException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

public class SubSystemImpl implements SubSystem {
    protected IProgressMonitor monitor;
    private SystemConnection connection;
    private SubSystemFactory factory;
    private String name;
    private String userId;
    private int port;
    private ISystem system;

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public int getPort() {
        return port;
    }

    public SystemConnection getSystemConnection() {
        return connection;
    }

    public String getSystemConnectionName() {
        return connection == null ? null : connection.getAliasName();
    }

    public String getSystemProfileName() {
        return connection == null ? null : connection.getSystemProfileName();
    }

    public SubSystemFactory getParentSubSystemFactory() {
        return factory;
    }

    public AbstractSystemManager getSystemManager() {
        return null;
    }

    public ISystem getSystem() {
        if (system == null) {
            system = getSystemManager().createSystemObject(this);
        }
        return system;
    }

    public RemoteCmdSubSystem getCommandSubSystem() {
        return null;
    }

    public boolean isConnected() {
        return getSystem() instanceof AbstractSystem && ((AbstractSystem) getSystem()).isConnected();
    }

    public void connect() throws Exception {
        ((AbstractSystem) getSystem()).connect(monitor);
    }

    public void connect(Shell shell) throws Exception {
        connect();
    }

    public String getObjectKey(Object object) {
        return null;
    }

    public Object getObjectWithKey(String key) {
        return null;
    }

    protected Object[] internalResolveFilterString(IProgressMonitor monitor, String filterString)
            throws InvocationTargetException, InterruptedException {
        return new Object[0];
    }
}
