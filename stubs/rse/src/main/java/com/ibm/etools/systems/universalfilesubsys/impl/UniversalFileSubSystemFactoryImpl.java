// Stand-in for the host IDE's remote-systems framework: the factory of universal file
// subsystems.
package com.ibm.etools.systems.universalfilesubsys.impl;

import com.ibm.etools.systems.dftsubsystem.impl.DefaultSubSystemFactoryImpl;

public class UniversalFileSubSystemFactoryImpl extends DefaultSubSystemFactoryImpl {
    public boolean supportsCompileActions() {
        return true;
    }

    public boolean supportsUserDefinedActions() {
        return true;
    }
}
