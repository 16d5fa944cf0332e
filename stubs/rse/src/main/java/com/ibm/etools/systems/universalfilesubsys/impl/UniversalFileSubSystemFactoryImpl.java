// Stand-in for the host IDE's remote-systems framework: the factory of universal file
// subsystems.
package com.ibm.etools.systems.universalfilesubsys.impl;

import com.ibm.etools.systems.dftsubsystem.impl.DefaultSubSystemFactoryImpl;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.SubSystem;

public class UniversalFileSubSystemFactoryImpl extends DefaultSubSystemFactoryImpl {
    protected SubSystem createSubSystemInternal(SystemConnection conn) {
        return new UniversalFileSubSystemImpl();
    }

    public boolean supportsCompileActions() {
        return true;
    }

    public boolean supportsUserDefinedActions() {
        return true;
    }
}
