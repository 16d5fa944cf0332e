/*
 * Add to Project dialog that shows a label above an editable drop-down of project names and prints
 * choices to standard output. The constructor stores the selection and createDialogArea builds the
 * combo. okPressed then prints the chosen project and each selected item before closing.
 * modifyText echoes every edit. Both handlers read the combo field, so they depend on
 * createDialogArea having run first.
 */
package com.ibm.zos.systems.core.actions;

import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.help.WorkbenchHelp;

public class AddToProjectDialog
extends Dialog
implements ModifyListener
{
    private Combo projectSelect;
    private IStructuredSelection selections;

    /**
     * Keeps the caller's selection as given; okPressed iterates it, so it must not be null by
     * then.
     */
    protected AddToProjectDialog(Shell parentShell, IStructuredSelection selections)
    {
        super(parentShell);
        this.selections = selections;
    }

    protected void cancelPressed()
    {
        System.out.println("Cancelled add to project :(");
        super.cancelPressed();
    }

    protected Control createDialogArea(Composite parent)
    {
        // Create a composite that looks good, proper layout etc
        Composite composite = (Composite)super.createDialogArea(parent);
        ((Decorations)getShell()).setText("Add to Project");
        
        
        // A single column stacks the label above the combo.
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        composite.setLayout(layout);
        
        // Add label for the combo box
        Label labelAdd = new Label(composite,SWT.NONE);
        labelAdd.setText("Select or enter Project to add to");
        GridData gdA = new GridData();
        labelAdd.setLayoutData(gdA);
        
        // combo box with values in it!
        projectSelect = new Combo(composite,SWT.DROP_DOWN);

        // Fills the list with three fixed names; since the combo is DROP_DOWN rather than
        // READ_ONLY, the user can still type any other name.
        addProjects();
        
        GridData gdB = new GridData();
        // Asks for a preferred width of 300 pixels so longer names fit.
        gdB.widthHint = 300;
        gdB.horizontalAlignment = GridData.FILL_HORIZONTAL;
        projectSelect.setLayoutData(gdB);
        projectSelect.addModifyListener(this);

        
        // Add help
        WorkbenchHelp.setHelp(composite, "com.ibm.zos.systems.core.AddToProject");
        return composite;
    }

    private void addProjects()
    {
        projectSelect.add("Appolo");
        projectSelect.add("RuleTheWorld");
        projectSelect.add("Goldeneye");
    }
    
    protected void okPressed()
    {
        // Add to project action
        Iterator iterSelection = selections.iterator();
        // getText returns whatever is in the edit field, so this may be a name outside the list or
        // an empty string.
        System.out.println("Add to project: " + projectSelect.getText());
        System.out.println("the following items: ");
        // Prints one tab-indented line per selected element using its toString; an empty selection
        // prints only the two header lines.
        while (iterSelection.hasNext())
        {
            Object thisSelection = iterSelection.next();
            System.out.println("\t- " + thisSelection.toString());
        }
        // Closing happens last, so the combo is still alive while its text is read above.
        super.okPressed();
    }

    public void modifyText(ModifyEvent e)
    {
        System.out.println("Text has been modified:" + projectSelect.getText());
    }
}
