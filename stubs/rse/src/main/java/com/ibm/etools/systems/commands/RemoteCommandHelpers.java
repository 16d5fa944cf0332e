// Stand-in for the host IDE's remote-systems framework: the helpers that run a command in a remote
// shell.
package com.ibm.etools.systems.commands;

import com.ibm.etools.systems.subsystems.RemoteCmdSubSystem;
import org.eclipse.swt.widgets.Shell;

public class RemoteCommandHelpers {
    /**
     * Runs the command in the remote shell of the command subsystem; there is no remote shell here,
     * so nothing runs and the answer is false.
     */
    public static boolean runUniversalCommand(Shell shell, String cmd, String path, RemoteCmdSubSystem cmdSubSystem) {
        return false;
    }
}
