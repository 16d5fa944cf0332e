// Stand-in for the host IDE's remote-systems framework: its registry of connections and subsystems,
// which tells its listeners about changes to them.
package com.ibm.etools.systems.model;

import com.ibm.etools.systems.core.ui.view.ISystemViewInputProvider;
import com.ibm.etools.systems.model.impl.SystemConnectionImpl;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.SubSystemFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;

public class SystemRegistry implements ISystemViewInputProvider {
    private List modelListeners = new ArrayList();
    private List resourceListeners = new ArrayList();
    private Map subsystems = new LinkedHashMap();
    private Map factories = new HashMap();

    public synchronized void addSystemModelChangeListener(ISystemModelChangeListener listener) {
        modelListeners.add(listener);
    }

    public synchronized void addSystemResourceChangeListener(ISystemResourceChangeListener listener) {
        resourceListeners.add(listener);
    }

    /**
     * Tells the resource listeners about the event.
     */
    public void fireEvent(ISystemResourceChangeEvent event) {
        Object[] listeners;
        synchronized (this) {
            listeners = resourceListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++) {
            ((ISystemResourceChangeListener) listeners[i]).systemResourceChanged(event);
        }
    }

    public synchronized void removeSystemResourceChangeListener(ISystemResourceChangeListener listener) {
        resourceListeners.remove(listener);
    }

    /**
     * Returns the first subsystem of the connection that gives access to remote files, or null.
     */
    public RemoteFileSubSystem getFileSubSystem(SystemConnection connection) {
        SubSystem[] all = getSubSystems(connection);
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof RemoteFileSubSystem) {
                return (RemoteFileSubSystem) all[i];
            }
        }
        return null;
    }

    /**
     * Creates a connection and its subsystems, one from each subsystem factory registered for its
     * system type at the extension point com.ibm.etools.systems.core.subsystemfactory, as the new
     * connection wizard does; then tells the model listeners that a connection was added.
     */
    public SystemConnection createSystemConnection(String profileName, String systemType, String connectionName,
            String hostName, String description, String defaultUserId) throws CoreException {
        SystemConnection connection = new SystemConnectionImpl(profileName, systemType, connectionName, hostName,
                description, defaultUserId);
        List created = new ArrayList();
        IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
                "com.ibm.etools.systems.core", "subsystemfactory");
        for (int i = 0; i < elements.length; i++) {
            String types = elements[i].getAttribute("systemtypes");
            if (types != null && !types.equals("*") && !Arrays.asList(types.split(";")).contains(systemType)) {
                continue;
            }
            SubSystem subsystem = getSubSystemFactory(elements[i]).createSubSystem(connection);
            if (subsystem != null) {
                created.add(subsystem);
            }
        }
        synchronized (this) {
            subsystems.put(connection, created);
        }
        fireModelChangeEvent(new SystemModelChangeEvent(SystemModelChangeEvent.SYSTEM_RESOURCE_ADDED,
                SystemModelChangeEvent.SYSTEM_RESOURCETYPE_CONNECTION, connection));
        return connection;
    }

    /** The factory of an extension, made once by the runtime from its class attribute. */
    private synchronized SubSystemFactory getSubSystemFactory(IConfigurationElement element) throws CoreException {
        String id = element.getAttribute("id");
        SubSystemFactory factory = (SubSystemFactory) factories.get(id);
        if (factory == null) {
            factory = (SubSystemFactory) element.createExecutableExtension("class");
            factories.put(id, factory);
        }
        return factory;
    }

    public synchronized SystemConnection[] getSystemConnections() {
        return (SystemConnection[]) subsystems.keySet().toArray(new SystemConnection[0]);
    }

    public synchronized SubSystem[] getSubSystems(SystemConnection connection) {
        List list = (List) subsystems.get(connection);
        return list == null ? new SubSystem[0] : (SubSystem[]) list.toArray(new SubSystem[0]);
    }

    /** The subsystem whose absolute name (see getAbsoluteNameForSubSystem) is given, or null. */
    public synchronized SubSystem getSubSystem(String absoluteName) {
        for (Iterator i = subsystems.values().iterator(); i.hasNext();) {
            for (Iterator j = ((List) i.next()).iterator(); j.hasNext();) {
                SubSystem subsystem = (SubSystem) j.next();
                if (getAbsoluteNameForSubSystem(subsystem).equals(absoluteName)) {
                    return subsystem;
                }
            }
        }
        return null;
    }

    public void fireModelChangeEvent(ISystemModelChangeEvent event) {
        Object[] listeners;
        synchronized (this) {
            listeners = modelListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++) {
            ((ISystemModelChangeListener) listeners[i]).systemModelResourceChanged(event);
        }
    }

    public String getAbsoluteNameForSubSystem(SubSystem subsystem) {
        return subsystem.getSystemConnectionName() + ":" + subsystem.getName();
    }

    public Shell getShell() {
        return null;
    }
}
