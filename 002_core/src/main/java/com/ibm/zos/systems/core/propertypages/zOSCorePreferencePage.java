package com.ibm.zos.systems.core.propertypages;

import com.ibm.etools.systems.core.ui.Mnemonics;
import com.ibm.etools.systems.core.ui.SystemWidgetHelpers;
import com.ibm.etools.systems.core.ui.propertypages.SystemBooleanFieldEditor;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.zos.systems.core.IzOSConstants;
import com.ibm.zos.systems.core.zOSPlugin;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * This is the preference page that is optionally contributed to the Preferences
 * menu.
 * <p>
 * This page contains a single boolean preference, shown as a checkbox.
 */
public class zOSCorePreferencePage
	extends FieldEditorPreferencePage
	implements IWorkbenchPreferencePage, IzOSConstants
{
	public static final String Copyright = "(C) Copyright IBM Corp. 2003, 2004  All Rights Reserved."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public zOSCorePreferencePage() 
	{
		// GRID layout places each field editor in the grid with its label in its own column.
		super(FieldEditorPreferencePage.GRID);
		/* This form actually pulls the data from the plugin, using our getPreferenceStore method */
       	
		// Set the preference store for the preference page.
		setPreferenceStore(getOurPreferenceStore());
		// Set the description
		setDescription(((AbstractTPFPlugin)zOSPlugin.getDefault()).getString("com.ibm.zos.systems.core.ui.prefs.connect.title"));
	}

	/**
	 * Retrieves the preference store associated for this plugin.
	 */
	private static IPreferenceStore getOurPreferenceStore()
	{
		return ((AbstractUIPlugin)zOSPlugin.getDefault()).getPreferenceStore();
	}
	
	/**
	 * We override this method to register this page for context-sensitive help
	 */
	public void createControl(Composite parent)
	{
	  // The superclass builds the controls, and the help registration below needs them to exist.
	  super.createControl(parent); // required!
      SystemWidgetHelpers.setHelp(parent,"com.ibm.zos.systems.core.pps10000");
	}

    /**
	 * Create the FieldEditors for the page
	 */
	protected void createFieldEditors()
	{
	  // First create a host pane to hold the preference fields, to join them to the contents of the page...	  
	  Composite parent = getFieldEditorParent();
	  
	  // Second, create our field editor using the RSE subclasses
	  SystemBooleanFieldEditor sampleBooleanEditor =
	    new SystemBooleanFieldEditor("com.ibm.zos.systems.core.preferences.sample.one",
	                                 ((AbstractTPFPlugin)zOSPlugin.getDefault()).getResourceBundle(),
	                                 "com.ibm.zos.systems.core.ui.prefs.connect.booleanSample1.",
	                                 parent);
	  // Registering the editor lets the base page load, store and restore defaults for it with no
	  // further code.
	  addField(sampleBooleanEditor);
	  
	  // setup mnemonics for us
	  new Mnemonics().setOnPreferencePage(true).setMnemonics(parent);;
	}
	
	/**
	 * Adds a separator (etched line) across the page. 
	 */
	protected Label addSeparatorLine(Composite parent, int nbrColumns)
	{
		Label separator1 = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData data = new GridData();
		data.horizontalSpan = nbrColumns;
		data.horizontalAlignment = GridData.FILL;
		separator1.setLayoutData(data);	
		return separator1;
	}	
	
	/**
	 * Adds vertical filler space across the page. 
	 */
	protected Label addFillerLine(Composite parent, int nbrColumns)
	{
		Label filler = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalSpan = nbrColumns;
		data.horizontalAlignment = GridData.FILL;
		filler.setLayoutData(data);		
		return filler;		
	}		
	
	/**
	 * Called when the preference page is displayed.
	 */
	public void init(IWorkbench workbench)
	{
	}
	
	/**
	 * Called when the OK button is pressed. Validates the field editors
	 * and, if valid, stores the values and saves the preference store.
	 */
	public boolean performOk() 
	{
	  
	  boolean ok = true;
	  
	  // Make sure our field editors are validated
	  checkState();
	  
	  // Make sure the parent class allows OK
	  ok = isValid();	  
	  
	  if (ok) 
	  {
		  super.performOk(); // will just call all the field editors to store
		  // Writes the store to disk straight away instead of waiting for shutdown.
		  savePreferenceStore();
	  }
	  return ok;
	}
	
	/** 
	 * Overrides method to assign default values to the prefs.
	 * Adds one step - save preference store, else loss of data
	 * if crash!
	 */
	protected void performDefaults()
	{
	  super.performDefaults();
	  // Saves at once so that restored defaults survive even if the workbench ends without a clean
	  // exit.
	  savePreferenceStore();	  
	}
	
	/**
	 * Saves the plugin preferences.
	 */
	private void savePreferenceStore()
	{
		((Plugin)zOSPlugin.getDefault()).savePluginPreferences();
	}

	
	/*-------------------------------------------------------------------------------*/
	/* Once your preferences are defined, define convenience methods to retrieve the */
	/* preference value.                                                             */
	/*-------------------------------------------------------------------------------*/
	
	/**
	 * This method assigns default values to each preference.
	 */
	public static void initDefaults(IPreferenceStore store)
	{
	  // Key must match the one used by the field editor and by getSample1BooleanPreference, or the
	  // default never applies.
	  store.setDefault("com.ibm.zos.systems.core.preferences.sample.one", false);
	}
	
	/**
	 * Retrieve the current value of the sample boolean preference
	 */
	public static boolean getSample1BooleanPreference()
	{
		IPreferenceStore store = getOurPreferenceStore();
		return store.getBoolean("com.ibm.zos.systems.core.preferences.sample.one");
	}

}
