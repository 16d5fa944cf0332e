/*
 * Runs a script on the remote host through the command subsystem and blocks the caller until the
 * run is seen to finish. runRemoteScript issues chmod and then the script on the display thread
 * with syncExec. It registers this object as a system resource listener just before the second
 * command. systemResourceChanged sets the completed field from registry events, while
 * runRemoteScript polls that field every five seconds. completed is never reset, so an instance
 * serves one run.
 */
package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.commands.RemoteCommandHelpers;
import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.model.ISystemResourceChangeEvent;
import com.ibm.etools.systems.model.ISystemResourceChangeListener;
import com.ibm.etools.systems.subsystems.IRemoteCommand;
import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.IRemoteOutput;
import com.ibm.etools.systems.subsystems.RemoteCmdSubSystem;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.etools.systems.subsystems.SubSystem;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs script files on the remote host and waits for them to complete.
 */
public class zOSActionUtil implements ISystemResourceChangeListener {
    
   private Shell shell;
   /**
    * ok carries each command's result out of the syncExec runnables; completed is written by the
    * listener and read by the polling loop.
    */
   private boolean ok;
   private boolean completed = false;
    
    public zOSActionUtil(Shell shell) {
        this.shell = shell;
        
    }

    /**
     * Runs a given script file on the remote host. 
     */
    public boolean runRemoteScript (IRemoteFile item, RemoteFileSubSystem remoteFileSubSystem, String scriptFileName) {
        // The file's parent folder is the working directory for both commands, and the script name
        // is used as given in the command text.
        final String uncPath = item.getParent();
        final RemoteCmdSubSystem cmdSystem = ((SubSystem) remoteFileSubSystem).getCommandSubSystem();
        // Make the script file executable on the host system.
        final String shellScriptFileName = scriptFileName; 
        // syncExec runs the command on the display thread and waits for it, so ok is set before
        // the check that follows.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                ok = RemoteCommandHelpers.runUniversalCommand (shell, "chmod +x " + shellScriptFileName, uncPath, cmdSystem);
            }
        });        
        if (!ok) {
            SystemBasePlugin.logError("Failed changing the permission of the remote script file.");
            return false;
        }
        
        // Run the script file. The listener is registered first so that an early completion event
        // is seen.
        SystemPlugin.getTheSystemRegistry().addSystemResourceChangeListener(this);
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                ok = RemoteCommandHelpers.runUniversalCommand ( 
                        shell, shellScriptFileName, uncPath, cmdSystem);
            }
        });        
        if (!ok) {
            SystemBasePlugin.logError("Failed running the script file on the remote host.");
            // Removed here since the loop that waits for completion, and so the listener's own
            // removal, is skipped on this path.
            SystemPlugin.getTheSystemRegistry().removeSystemResourceChangeListener(this);
            return false;
        }        
        
       // wait until the command has completed
        try {
        	// There is no time limit: the loop ends only when completed is set, checked after each
        	// five-second sleep, or on interruption, which still returns true.
        	while (true) {
        		Thread.sleep(5000);
        		if (completed)
        			break;
        	}
        } catch (InterruptedException e) {
        	e.printStackTrace();
        }
        return true;
    }

    /**
     * Marks the run as completed when the command finishes or its output
     * shows the toolkit return code.
     */
    public void systemResourceChanged(ISystemResourceChangeEvent event) {
        // Any event of type 140 counts as completion, whatever its source; the listener then
        // removes itself so later events are ignored.
        if (event.getType() == 140) {
        	completed = true;
            SystemPlugin.getTheSystemRegistry().removeSystemResourceChangeListener(this);
        } else if (event.getType() == 82) {
            Object parent = event.getParent();
            if (parent instanceof IRemoteCommand) {
                Object[] list = ((IRemoteCommand)parent).listOutput();
                for (int i = 0; i < list.length; i++) {
                    if (list[i] instanceof IRemoteOutput) {
                        IRemoteOutput outputLine = (IRemoteOutput)list[i];
                        if (outputLine.getText().startsWith("TPF Toolkit return code = ")) {
                        	completed = true;
                            SystemPlugin.getTheSystemRegistry().removeSystemResourceChangeListener(this);
                       		return;
                        }
                    }
                }
            }
        }
        return;
    }

	public Shell getShell() {
		return shell;
	}
}
