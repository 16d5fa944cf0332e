// Stand-in for the host IDE's remote-systems framework: the live connection to a host running its
// universal server.
package com.ibm.etools.systems.universal;

import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.impl.AbstractSystem;

public class UniversalSystem extends AbstractSystem {
    public UniversalSystem() {
    }

    public UniversalSystem(SubSystem subsystem) {
        super(subsystem);
    }

    public String getHomeDirectory() {
        return "";
    }

    public String getTempDirectory() {
        return "/tmp";
    }

    /**
     * Returns the sign-on information of the connection; none is stored here.
     */
    public Object getPasswordInformation() {
        return null;
    }
}
