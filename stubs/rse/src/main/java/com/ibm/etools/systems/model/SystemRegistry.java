// Stand-in for the host IDE's remote-systems framework: its registry of connections and subsystems,
// which tells its listeners about changes to them.
package com.ibm.etools.systems.model;

import com.ibm.etools.systems.core.ui.view.ISystemViewInputProvider;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.etools.systems.subsystems.SubSystem;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.swt.widgets.Shell;

public class SystemRegistry implements ISystemViewInputProvider {
    private List modelListeners = new ArrayList();
    private List resourceListeners = new ArrayList();

    public synchronized void addSystemModelChangeListener(ISystemModelChangeListener listener) {
        modelListeners.add(listener);
    }

    public synchronized void addSystemResourceChangeListener(ISystemResourceChangeListener listener) {
        resourceListeners.add(listener);
    }

    public synchronized void removeSystemResourceChangeListener(ISystemResourceChangeListener listener) {
        resourceListeners.remove(listener);
    }

    /**
     * Returns the file subsystem of the connection; the registry holds no connections here.
     */
    public RemoteFileSubSystem getFileSubSystem(SystemConnection connection) {
        return null;
    }

    public String getAbsoluteNameForSubSystem(SubSystem subsystem) {
        return subsystem.getSystemConnectionName() + ":" + subsystem.getName();
    }

    public Shell getShell() {
        return null;
    }
}
