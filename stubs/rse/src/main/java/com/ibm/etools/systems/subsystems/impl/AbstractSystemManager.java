// Stand-in for the host IDE's remote-systems framework: the base class of the managers that make
// the live connection object shared by the subsystems of a connection.
package com.ibm.etools.systems.subsystems.impl;

import com.ibm.etools.systems.subsystems.ISystem;
import com.ibm.etools.systems.subsystems.SubSystem;

public abstract class AbstractSystemManager {
    public AbstractSystemManager() {
    }

    public abstract ISystem createSystemObject(SubSystem subsystem);

    public abstract Class getSubSystemCommonInterface(SubSystem subsystem);

    public abstract boolean sharesSystem(SubSystem otherSubSystem);
}
