/*
 * Popup-menu delegate for compiles. selectionChanged records the latest selection and the active
 * workbench shell, and run builds a zOSCompileAction from them and starts it on a new thread, so
 * the menu call returns at once. zOSAssembleActionStarter reuses these fields.
 */
package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.core.SystemBasePlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;

/**
 * Delegate class for initiating commands from file popup menus
 */
public class zOSCompileActionStarter extends Action implements IActionDelegate
{
  protected ISelection selection;
  protected Shell shell;

  /* default constructor */
  public zOSCompileActionStarter()
  {
    super();
  }

  /**
   * @see IActionDelegate#run(IAction)
   */
  public void run(IAction arg0)
  {
	   // This check also catches a run before any selectionChanged, when selection is still null,
	   // and the error is only logged.
	   if (!(selection instanceof StructuredSelection)) {
		   SystemBasePlugin.logError("The compile action can't run on the selected objects. ");
		   return;
	   }
	   zOSCompileAction aCompile = new zOSCompileAction((StructuredSelection)selection, shell);
	   Thread compileThread = new Thread(aCompile); 
	   compileThread.start();
  }

  public void selectionChanged(IAction action, ISelection select)
  {
	  shell = SystemBasePlugin.getActiveWorkbenchShell();
	  selection = select;
  }  
  // end of selectionChanged
}
