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

// A PlatformObject, so that it is IAdaptable as property pages need their element to be.
public class SubSystemImpl extends org.eclipse.core.runtime.PlatformObject implements SubSystem {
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

    // Set by the subsystem factory that creates the subsystem for a connection (name, connection,
    // factory, user id) and by the user's subsystem properties (user id, port).
    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSystemConnection(SystemConnection connection) {
        this.connection = connection;
    }

    public void setParentSubSystemFactory(SubSystemFactory factory) {
        this.factory = factory;
    }

    /**
     * Resolves a filter string to the remote objects it selects, as the views do when a filter is
     * expanded; connects first if needed.
     */
    public Object[] resolveFilterString(String filterString, Shell shell) throws Exception {
        if (!isConnected()) {
            connect(shell);
        }
        return internalResolveFilterString(monitor, filterString);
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

    /** The command subsystem of the same connection in the system registry, or null. */
    public RemoteCmdSubSystem getCommandSubSystem() {
        SubSystem[] all = com.ibm.etools.systems.core.SystemPlugin.getTheSystemRegistry().getSubSystems(connection);
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof RemoteCmdSubSystem) {
                return (RemoteCmdSubSystem) all[i];
            }
        }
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
