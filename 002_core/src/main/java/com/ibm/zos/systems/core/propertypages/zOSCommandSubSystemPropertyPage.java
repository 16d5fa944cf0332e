package com.ibm.zos.systems.core.propertypages;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.ui.MassagerFoldCaseOutsideQuotes;
import com.ibm.etools.systems.core.ui.MassagerFoldCaseUnlessQuoted;
import com.ibm.etools.systems.core.ui.SystemWidgetHelpers;
import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.propertypages.SystemBasePropertyPage;
import com.ibm.etools.systems.core.ui.validators.ISystemValidator;
import com.ibm.etools.systems.subsystems.impl.SubSystemImpl;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.zos.systems.core.IzOSConstants;
import com.ibm.zos.systems.core.subsystems.zOSCommandSubSystem;
import com.ibm.zos.systems.core.ui.ValidatorzOSSampleNumber;
import com.ibm.zos.systems.core.ui.ValidatorzOSSampleText;
import com.ibm.zos.systems.core.zOSPlugin;

import java.util.ResourceBundle;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * This class shows and collects properties for the zOSCommandSubSystem class.
 * <br>The data for a subsystem is stored in class {@link com.ibm.zos.systems.core.subsystems.zOSCommandSubSystem}.
 * <p>
 * In this example, we have three widgets:
 * <br>1. A boolean checkbox
 * <br>2. A text field, validated as sample text
 * <br>3. A text field, validated as a sample number
 */
public class zOSCommandSubSystemPropertyPage
extends SystemBasePropertyPage
implements IzOSConstants, SelectionListener
{
	public static final String Copyright = "(C) Copyright IBM Corp. 2003, 2004  All Rights Reserved."; //$NON-NLS-1$

	// sample widgets
	private Button sampleBooleanPropertyCB;
	private Text sampleTextPropertyTextField, sampleNbrPropertyTextField;
	
	private SystemMessage errorMessage;	
	private ISystemValidator textValidator, nbrValidator;
	
	private MassagerFoldCaseUnlessQuoted iSeriesNameMassager = new MassagerFoldCaseUnlessQuoted();
	private MassagerFoldCaseOutsideQuotes sbmJobMassager;

	/**
	 * Constructor
	 */
	public zOSCommandSubSystemPropertyPage() {
	}
	
	/**
	 * Can override this if do not wish to have both "restore defaults" and "apply" buttons.
	 * <br>This getter method is called only once, during the createContents call, so don't bother
	 * trying to return conditional state here.
	 * <p>
	 * Const API override
	 */
	protected boolean wantDefaultAndApplyButton()
	{
		return false;
	}
	
	/**
	 * Must override this to perform validation on the contents of this page
	 * <p>
	 * Const API override
	 *
	 * @return boolean indicating whether everything on this page is valid)
	 */
	protected boolean verifyPageContents()
	{
		// Validators run in order and stop at the first failure, so only that field gets focus and
		// only that message is shown.
		errorMessage = null;
					
		if (errorMessage == null)
		{			
			errorMessage = validateTextInput();
			if (errorMessage != null) 
				sampleTextPropertyTextField.setFocus();
		}

		if (errorMessage == null)
		{			
			errorMessage = validateNbrInput();
			if (errorMessage != null) 
				sampleNbrPropertyTextField.setFocus();
		}
		
		if (errorMessage == null)
			clearErrorMessage();
		else
			setErrorMessage(errorMessage);
		
		return (errorMessage == null);	   
	}

	/*
	 * Convenience method to get our subsystem, without casting. 
	 * Not needed in adapters that do not describe subsystems (e.g., connections, filters).
	 */
	protected zOSCommandSubSystem getCommandSubSystem()
	{
		Object element = getElement();
		return (zOSCommandSubSystem)element;
	}
	
	/**
	 * Const API override
	 */
	protected Control createContentArea(Composite parent)
	{
		// Called for the cast alone: a page element that is not a zOSCommandSubSystem fails here,
		// before any widget is built.
		getCommandSubSystem();
		
		int nbrColumns = 2;
		Composite composite = SystemWidgetHelpers.createComposite(parent, nbrColumns);	
        // Messages and labels below are looked up by key in this bundle; a missing key is resolved
        // by the bundle, not by this page.
        ResourceBundle rb = ((AbstractTPFPlugin)zOSPlugin.getDefault()).getResourceBundle();;
		
		//  The most basic widget is just a label to describe something, usually on its own line...   
		SystemWidgetHelpers.createVerbage(composite, rb, "com.ibm.zos.systems.core.ui.props.connect.verbage", nbrColumns, false, 300);		
		
		addFillerLine(composite, nbrColumns); // blank line for spacing
		addSeparatorLine(composite, nbrColumns); // etched line
		
		// boolean property checkbox
		sampleBooleanPropertyCB = SystemWidgetHelpers.createCheckBox(composite,nbrColumns-1,null,rb,"com.ibm.zos.systems.core.ui.props.connect.booleanSample1.");
		((GridData)sampleBooleanPropertyCB.getLayoutData()).horizontalSpan = nbrColumns;
	

		// text property
		sampleTextPropertyTextField = SystemWidgetHelpers.createLabeledTextField(composite,null,rb,"com.ibm.zos.systems.core.ui.props.connect.textSample1.");
		((GridData)sampleTextPropertyTextField.getLayoutData()).horizontalSpan = nbrColumns-1; 
        
        // numeric text property
	    sampleNbrPropertyTextField = SystemWidgetHelpers.createLabeledTextField(composite,null,rb,"com.ibm.zos.systems.core.ui.props.connect.nbrSample1.");
	    ((GridData)sampleNbrPropertyTextField.getLayoutData()).horizontalSpan = nbrColumns-1;
		
		// add listeners
		sampleBooleanPropertyCB.addSelectionListener(this);
		// Validates on every keystroke, so the error line updates as the user types, not only when
		// OK is pressed.
		sampleTextPropertyTextField.addModifyListener(new ModifyListener()
		  {
			 public void modifyText(ModifyEvent evt)
			 {
				validateTextInput();
			 }
		  });
        sampleNbrPropertyTextField.addModifyListener(new ModifyListener()
      		  {
      			 public void modifyText(ModifyEvent evt)
      			 {
      				validateNbrInput();
      			 }
      		  });



		// all done. Just return the framework with our additions
		return composite;
	}
	
	/**
	 * Called when a button is pressed in this page. 
	 */
	 public void widgetSelected(SelectionEvent event)
	 {
	 	event.getSource();
	 }
	 
	 public void widgetDefaultSelected(SelectionEvent event) 
	 {
	 }
	 
	 /**
	  * Validates the sample text field. This method is called by the text field listener and by verifyPageContents
	  */
	 protected SystemMessage validateTextInput()
	 {
		 // Built lazily on first use and then kept for the life of the page.
		 if (textValidator == null)
							 textValidator = new ValidatorzOSSampleText();
		
		 // Leading and trailing blanks are removed before validation, so input made only of spaces
		 // is checked as empty.
		 String text = sampleTextPropertyTextField.getText().trim();
		 // Writes the shared errorMessage field, which verifyPageContents also reads; each
		 // validation overwrites the last result.
		 errorMessage = textValidator.validate(text);
							 
		 
		 
		 if (errorMessage == null)
			 clearErrorMessage();
		 else
			 setErrorMessage(errorMessage);
		 

		 return errorMessage;	
	 }

	 /**
	  * Validates the sample number field. This method is called by the text field listener and by verifyPageContents
	  */
	 protected SystemMessage validateNbrInput()
	 {
		 if (nbrValidator == null)
			 nbrValidator = new ValidatorzOSSampleNumber();
		
		 String nbr = sampleNbrPropertyTextField.getText().trim();
		 errorMessage = nbrValidator.validate(nbr);
							 
		 
		 
		 if (errorMessage == null)
			 clearErrorMessage();
		 else
			 setErrorMessage(errorMessage);
		 

		 return errorMessage;	
	 }

	/**
	 * Called when OK is pressed, and in other scenarios when it isn't explicitly pressed.
	 * <p>
	 * Const API override
	 */
	public boolean performOk() 
	{
			
		// On failure the dialog stays open and the focus is already on the first bad field.
		if (verifyPageContents())
	    {		    	
			// Just save the subsystem
	       	// Don't need to save the subsystem factory object since we didn't modify that
	       zOSCommandSubSystem dbgSS = getCommandSubSystem();
	       // Save failures are only logged; the page still returns true and closes, so the user
	       // sees no error.
	       try
		   {
		       ((SubSystemImpl)dbgSS).getParentSubSystemFactory().saveSubSystem(dbgSS);
	 	   }
	       catch (Exception exc)
		   {
	    	   SystemBasePlugin.logError("Unexpected error saving debug subsystem after setting properties", exc); //$NON-NLS-1$
	 	   }
	
		   return true;  
	    }
		else
		{
		   return false; // do not close property dialog
		}
	}
}
