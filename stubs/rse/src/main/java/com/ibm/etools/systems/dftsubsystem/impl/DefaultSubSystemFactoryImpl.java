// Stand-in for the host IDE's remote-systems framework: the default base class of subsystem
// factories.
package com.ibm.etools.systems.dftsubsystem.impl;

import com.ibm.etools.systems.filters.SystemFilterPool;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.SubSystemFactory;
import com.ibm.etools.systems.subsystems.impl.SubSystemImpl;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Shell;

public class DefaultSubSystemFactoryImpl implements SubSystemFactory, IExecutableExtension {
    private String id;
    private String name;

    public DefaultSubSystemFactoryImpl() {
    }

    /** The runtime hands the factory its extension (id, name) when it creates it. */
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
        id = config.getAttribute("id");
        name = config.getAttribute("name");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Creates the subsystem through createSubSystemInternal and joins it to the connection and
     * this factory, named after the factory, with the connection's default user id.
     */
    public SubSystem createSubSystem(SystemConnection conn) {
        SubSystem subsystem = createSubSystemInternal(conn);
        if (subsystem instanceof SubSystemImpl) {
            SubSystemImpl impl = (SubSystemImpl) subsystem;
            impl.setName(name);
            impl.setSystemConnection(conn);
            impl.setParentSubSystemFactory(this);
            impl.setUserId(conn.getDefaultUserId());
        }
        return subsystem;
    }

    public boolean isCaseSensitive() {
        return true;
    }

    public boolean isPortEditable() {
        return true;
    }

    public boolean supportsCommands() {
        return false;
    }

    protected SubSystem createSubSystemInternal(SystemConnection conn) {
        return null;
    }

    protected IAction getNewFilterPoolFilterAction(SystemFilterPool selectedPool, Shell shell) {
        return null;
    }

    private final java.util.List saved = new java.util.ArrayList();

    /** Saves the subsystem's properties; here it keeps the subsystems saved, in order. */
    public void saveSubSystem(SubSystem subsystem) throws Exception {
        // Nothing is written anywhere here; the framework's factory stores the subsystem's
        // properties so they last beyond the session.
        saved.add(subsystem);
    }

    public java.util.List getSavedSubSystems() {
        return saved;
    }
}
