// Stand-in for the host IDE's remote-systems framework: the base class of the subsystems that run
// remote commands.
package com.ibm.etools.systems.subsystems.impl;

import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.subsystems.RemoteCmdSubSystem;
import java.lang.reflect.InvocationTargetException;
import org.eclipse.core.runtime.IProgressMonitor;

public class RemoteCmdSubSystemImpl extends SubSystemImpl implements RemoteCmdSubSystem {
    public RemoteCmdSubSystemImpl() {
    }

    protected Object[] internalRunCommand(IProgressMonitor monitor, String command, Object context)
            throws InvocationTargetException, InterruptedException, SystemMessageException {
        return new Object[0];
    }
}
