package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.core.SystemBasePlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;

/**
 * This class is where the remote assemble action starts.
 * 
 */
public class RemoteAssembleActionStarter extends Action implements IActionDelegate {
    private ISelection selection;
    private Shell shell;

    /**
     * This gets called when the action is initiated when the user clicks on the name of 
     * the action.  
     * 
     */
    public void run(IAction action) {
        // A new action is created on each run, so no error list or path carries over from the
        // previous run.
        RemoteAssembleAction aRemoteAssemble = new RemoteAssembleAction("action name", shell);
        boolean ok = aRemoteAssemble.run(selection);
        if (!ok) {
            SystemBasePlugin.logError("The remote assemble action was not executed successfully.\nPlease check the log file for details.");         
        }
    }

    /**
    * This is called when the selection changes in the user interface.
    * 
    */
    public void selectionChanged(IAction action, ISelection newSelection) {
        // The shell is captured on each selection change, so run() uses the shell that was active
        // at the last selection.
        shell = SystemBasePlugin.getActiveWorkbenchShell();
        selection = newSelection;
    }
  
}
