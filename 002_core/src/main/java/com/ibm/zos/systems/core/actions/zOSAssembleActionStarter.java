/*
 * Popup-menu delegate that starts an assemble. It reuses the selection and shell stored by the
 * inherited selectionChanged, builds the action through createAction and runs it on a new thread,
 * so run returns at once.
 */
package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.core.SystemBasePlugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;

public class zOSAssembleActionStarter extends zOSCompileActionStarter {

	/* default constructor */
	public zOSAssembleActionStarter() {
		super();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run (IAction action) {
		   if (!(selection instanceof StructuredSelection)) {
			   SystemBasePlugin.logError("The assemble action can't run on the selected objects. ");
			   return; 
		   }
		   zOSAssembleAction aRemoteAssemble = createAction();
		   Thread compileThread = new Thread(aRemoteAssemble); 
		   compileThread.start();
	}

	protected zOSAssembleAction createAction() {
		// Subclasses override createAction to change only the command string.
		zOSAssembleAction aRemoteAssemble = new zOSAssembleAction((StructuredSelection)selection, shell, "as -TPFSYM &A");
		return aRemoteAssemble;
	}
	
}
