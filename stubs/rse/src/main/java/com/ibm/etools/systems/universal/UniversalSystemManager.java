// Stand-in for the host IDE's remote-systems framework: the manager of the live connections
// (UniversalSystem) of the subsystems served by its universal server.
package com.ibm.etools.systems.universal;

import com.ibm.etools.systems.subsystems.ISystem;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.impl.AbstractSystemManager;

public class UniversalSystemManager extends AbstractSystemManager {
    private static UniversalSystemManager inst = null;

    public static synchronized UniversalSystemManager getTheUniversalSystemManager() {
        if (inst == null) {
            inst = new UniversalSystemManager();
        }
        return inst;
    }

    public ISystem createSystemObject(SubSystem subsystem) {
        return new UniversalSystem(subsystem);
    }

    public Class getSubSystemCommonInterface(SubSystem subsystem) {
        return SubSystem.class;
    }

    public boolean sharesSystem(SubSystem otherSubSystem) {
        return false;
    }
}
