package com.ibm.zos.systems.core.propertypages;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.ui.MassagerFoldCaseOutsideQuotes;
import com.ibm.etools.systems.core.ui.MassagerFoldCaseUnlessQuoted;
import com.ibm.etools.systems.core.ui.SystemWidgetHelpers;
import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.propertypages.SystemBasePropertyPage;
import com.ibm.etools.systems.core.ui.validators.ISystemValidator;
import com.ibm.zos.systems.core.IzOSConstants;
import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;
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

/******************************************************************************** 
 * Common property page for all zOS Files subssytem configurations. 
 * Override this if you have subsystem-wide properties for your subsystem configurations.
 ********************************************************************************/
public class zOSFilesSubSystemPropertyPage 
       extends SystemBasePropertyPage 
       implements IzOSConstants, SelectionListener {

   public static final String Copyright = 
   "(C) Copyright Example Corp. 2003, 2004  All Rights Reserved."; //$NON-NLS-1$
	
	
    private Button sampleBooleanPropertyCB;        
    private Text   sampleTextPropertyTextField;
    private Text   sampleNbrPropertyTextField;

    private SystemMessage errorMessage;
    private ISystemValidator textValidator;
    private ISystemValidator nbrValidator;
    private MassagerFoldCaseUnlessQuoted iSeriesNameMassager = new MassagerFoldCaseUnlessQuoted();
    private MassagerFoldCaseOutsideQuotes sbmJobMassager;

    /**
     * The page has no default and apply buttons
     */
    protected boolean wantDefaultAndApplyButton() {
    	return false;
    }
   
	/**
	 * Page editors must override this method.
	 * Return true if all is ok, or set an error message and return false
	 */
    protected boolean verifyPageContents() {
    	// Cleared first so both checks below run in order; the second check only runs when the
    	// first passed, so focus lands on the first invalid field.
    	errorMessage = null;
    	if (errorMessage == null) {
    		errorMessage = validateTextInput();
    		if (errorMessage != null)
    			sampleTextPropertyTextField.setFocus();
    	}
    	if (errorMessage == null) {
    		errorMessage = validateNbrInput();
    		if (errorMessage != null)
    			sampleNbrPropertyTextField.setFocus();
    	}
		// Each validate call already set or cleared the page message, so this repeats that for the
		// final result of both checks.
		if (errorMessage == null)
			clearErrorMessage();
		else
			setErrorMessage(errorMessage);
		return (errorMessage == null);
    }

    /**
     * Return our subsystem.
     */
    protected zOSFilesSubSystem getFilesSubSystem() {
        // The element is cast without a check, so this page only works when registered on a
        // zOSFilesSubSystem; any other element throws ClassCastException.
        Object element = getElement(); // setup in parent class
        return (zOSFilesSubSystem)element;
    }

    /**
     * Showing what one of these pages looks like with all property types.
     * Normally you will queue up these properties from the appropriate resource attribute
     */
    protected Control createContentArea(Composite parent) {
    	 // The result is discarded; the call only forces the cast above to happen before any
    	 // widgets are built.
    	 getFilesSubSystem();
	   	 int nbrColumns = 2;
	   	 Composite composite_prompts = SystemWidgetHelpers.createComposite(parent, nbrColumns);
  	     ResourceBundle rb = zOSPlugin.getDefault().getResourceBundle();
	   	 SystemWidgetHelpers.createVerbage(composite_prompts, rb,
  			 		            "com.ibm.zos.systems.core.ui.props.connect.verbage",
		                        nbrColumns, false, 300);
	   	 // spacer...
    	 addFillerLine(composite_prompts, nbrColumns);
    	 // separator...
    	 addSeparatorLine(composite_prompts, nbrColumns);	         
    	 // Created spanning one column, then widened to both so the check box sits alone on its
    	 // row.
    	 sampleBooleanPropertyCB = SystemWidgetHelpers.createCheckBox(composite_prompts, nbrColumns-1, null, rb, 
		                            "com.ibm.zos.systems.core.ui.props.connect.booleanSample1.");
    	 ((GridData)sampleBooleanPropertyCB.getLayoutData()).horizontalSpan = nbrColumns;
    	 

    	 // rememberConnColumns and sampleTextPropertyTextField refer to the same control, so the
    	 // span change applies to the text field.
    	 Control rememberConnColumns = 
    		 sampleTextPropertyTextField = SystemWidgetHelpers.createLabeledTextField(composite_prompts, null, rb, 
		                            "com.ibm.zos.systems.core.ui.props.connect.textSample1.");
    	 ((GridData)rememberConnColumns.getLayoutData()).horizontalSpan = nbrColumns-1;
    	 
 		 sampleNbrPropertyTextField = SystemWidgetHelpers.createLabeledTextField(composite_prompts, null, rb, 
		                            "com.ibm.zos.systems.core.ui.props.connect.nbrSample1.");
	     ((GridData)sampleNbrPropertyTextField.getLayoutData()).horizontalSpan = nbrColumns-1;	       	

		 // Both listeners are added only after all three controls exist, since each validator
		 // reads its own field when fired.
		 sampleBooleanPropertyCB.addSelectionListener(this);
		 
		 // add listeners...
		 sampleTextPropertyTextField.addModifyListener(
	    		   new ModifyListener() {
			           public void modifyText(ModifyEvent e) {
			        	        validateTextInput();
			           }
		    	   }
		    	 );
	   	 
		 sampleNbrPropertyTextField.addModifyListener(
	    		   new ModifyListener() {
			           public void modifyText(ModifyEvent e) {
			        	        validateNbrInput();
			           }
		    	   }
		    	 );
	   	 
    	 
    	 return composite_prompts;
    }

    /**
     * Called when boolean property clicked
     * You don't need to supply this if you haven't any boolean properties we need
     * to be listening for.
     */
    public void widgetSelected(SelectionEvent event) {
    	// determine who fired this event
    	event.getSource();
    }

    /**
     * For SelectionListener. Not used.
     */
    public void widgetDefaultSelected(SelectionEvent event) {	
    }

    /**
     * Validation code for the text field...
     */
    protected SystemMessage validateTextInput() {
        
        if (textValidator == null)
            textValidator = new ValidatorzOSSampleText();
        String text = sampleTextPropertyTextField.getText().trim();
        // The result is stored in the shared errorMessage field as well as returned, so a
        // keystroke in this field overwrites whatever message the other field left.
        errorMessage = textValidator.validate(text);
        
        if (errorMessage == null)
    	    clearErrorMessage();
        else
            setErrorMessage(errorMessage);
        return errorMessage;
    }
    
    /**
     * Validation code for the nbr text field...
     */
    protected SystemMessage validateNbrInput() {
        
        if (nbrValidator == null)
            nbrValidator = new ValidatorzOSSampleNumber();
        String nbr = sampleNbrPropertyTextField.getText().trim();
        // Same as the text field: a valid number clears the page message even if the text field is
        // still invalid, until the next full verify.
        errorMessage = nbrValidator.validate(nbr);
        
        if (errorMessage == null)
    	    clearErrorMessage();
        else
            setErrorMessage(errorMessage);
        return errorMessage;
	}
		
	

    /**
     * Called when user presses OK.
     * Saves the subsystem if the page contents are valid.
     */
    public boolean performOk() {
    	// The subsystem is saved only when both fields validate; a failed save is logged and OK is
    	// still reported as true, so the page closes.
    	boolean ok = false;
		// in verify method we set the error message if necessary
    	ok = verifyPageContents();
    	if (ok) {
      	    zOSFilesSubSystem dbgSS = getFilesSubSystem();
    	    try {
    	    	dbgSS.getParentSubSystemFactory().saveSubSystem(dbgSS);
    	    } catch (Exception exc) {
    	    	SystemBasePlugin.logError("Unexpected error saving debug subsystem after setting properties", exc);
    	    }
    	}  	
    	return ok;
    }    
    
}
