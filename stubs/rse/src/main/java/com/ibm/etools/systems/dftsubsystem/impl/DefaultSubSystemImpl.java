// Stand-in for the host IDE's remote-systems framework: the default base class of subsystems.
package com.ibm.etools.systems.dftsubsystem.impl;

import com.ibm.etools.systems.subsystems.impl.SubSystemImpl;

public class DefaultSubSystemImpl extends SubSystemImpl {
    public DefaultSubSystemImpl() {
    }
}
