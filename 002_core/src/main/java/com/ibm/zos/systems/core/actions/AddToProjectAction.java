/*
 * Popup menu action that hands the current structured selection to an Add to Project dialog and
 * opens it over the action's shell.
 */
package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.core.ui.actions.SystemAbstractPopupMenuExtensionAction;

import org.eclipse.jface.viewers.IStructuredSelection;

public class AddToProjectAction 
extends SystemAbstractPopupMenuExtensionAction 
{
    /**
     * @see org.eclipse.jface.action.IAction#run()
     * 
     */
    public void run()
    {
        IStructuredSelection selections = getSelection();
        
        // The dialog keeps this selection and reads it only when OK is pressed.
        AddToProjectDialog selectProject = new AddToProjectDialog(getShell(), selections);
        
        selectProject.open();
    }

}
