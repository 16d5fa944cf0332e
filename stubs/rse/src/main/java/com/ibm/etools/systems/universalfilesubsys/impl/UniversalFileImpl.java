// Stand-in for the host IDE's remote-systems framework: a file of the universal file subsystem.
package com.ibm.etools.systems.universalfilesubsys.impl;

import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.etools.systems.subsystems.impl.RemoteFileImpl;

public class UniversalFileImpl extends RemoteFileImpl {
    public UniversalFileImpl(RemoteFileSubSystem subsystem, String absolutePath) {
        super(subsystem, absolutePath);
    }
}
