// Stand-in for the host IDE's remote-systems framework: the default base class of subsystem
// factories.
package com.ibm.etools.systems.dftsubsystem.impl;

import com.ibm.etools.systems.filters.SystemFilterPool;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.SubSystemFactory;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Shell;

public class DefaultSubSystemFactoryImpl implements SubSystemFactory {
    public DefaultSubSystemFactoryImpl() {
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

    public void saveSubSystem(SubSystem subsystem) throws Exception {
    }
}
