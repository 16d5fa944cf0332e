package com.ibm.zos.systems.core.propertypages;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.propertypages.SystemBasePropertyPage;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;
import com.ibm.tpf.core.TPFCoreAccessor;
import com.ibm.tpf.core.persistence.DefaultPersistenceManager;
import com.ibm.tpf.core.persistence.IPersistable;
import com.ibm.tpf.core.persistence.IPersistableWithIDArray;
import com.ibm.tpf.core.persistence.PreferencePersistenceManager;
import com.ibm.tpf.core.persistence.SystemPersistenceManager;
import com.ibm.tpf.core.preferences.RemoteCompileDiagnosticPreferenceTab;
import com.ibm.tpf.core.preferences.RemoteCompileGeneralPreferenceTab;
import com.ibm.tpf.core.preferences.RemoteCompileListingPreferenceTab;
import com.ibm.tpf.core.preferences.RemoteCompileOtherPreferenceTab;
import com.ibm.tpf.core.ui.composites.ICommonComposite;
import com.ibm.zos.systems.core.zOSPlugin;

import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * This class builds the preference tabs for the
 * Compile property page of a USS file subsystem.
 */
public class zOSUSSCompilePropertyPage
                               extends SystemBasePropertyPage
                               implements IPersistableWithIDArray, Listener
{
 //constants	
    // -------------------------------
    // PERSISTENCE CONSTANTS...
    // -------------------------------
    private static final int SAVE = 1;
    private static final int RESTORE = 2;
    private static final int TABS = 4;
    
   
    // -------------------------------
    // ...END OF PERSISTENCE CONSTANTS.
    // -------------------------------

 //data
    public static String TRACEPREFIX = null;
    private Thread thread = null;
    
    /// Tab Folder
	private TabFolder tabFolder;
  	
  	/// Tabs.
    protected RemoteCompileGeneralPreferenceTab GeneralTab;
  	protected RemoteCompileListingPreferenceTab ListingTab;
  	protected RemoteCompileDiagnosticPreferenceTab DiagnosticTab;
  	protected RemoteCompileOtherPreferenceTab OtherTab;
  	
    // References to tabs objects for convenience
    private ICommonComposite tabs[];
  	
   // -------------------------------
   // PERSISTENCE DATA...
   // -------------------------------
    private Vector list;
    private String TabID;
    private String IDArray[]=null;
    private String ID;
    private SystemPersistenceManager sysManager;
   // -------------------------
   // ...END OF PERSISTENCE DATA.
   // -------------------------
 
  boolean tabLoaded[];
  private int tabIndex;

  /**
   * Constructor for zOSUSSCompilePropertyPage
   */
  public zOSUSSCompilePropertyPage()
  {
	  // TRACEPREFIX is static, so every new page overwrites it with the same class name.
	  TRACEPREFIX = (new StringBuffer(": ").append(getClass().getName()).append(": ")).toString();
	  
      thread = Thread.currentThread();
  	if (zOSPlugin.DEBUG)
    {
   	  zOSPlugin.writeTrace(getClass().getName() , " entered zOSUSSCompilePropertyPage ()", 300, thread);
    }
    // TABS sets the size of both arrays and must equal the number of tabs built in
    // createContentArea, or the loops over TABS go out of bounds or hit null entries.
    tabs = new ICommonComposite[TABS];
    tabLoaded = new boolean[TABS];
    for (int i = 0; i < TABS; i++)
      tabLoaded[i] = false;

  	if (zOSPlugin.DEBUG)
    {
   	  zOSPlugin.writeTrace(getClass().getName() , " exiting zOSUSSCompilePropertyPage ()", 300, thread);
    }
  }

  /**
   * Setup the general tab.
   */ 
	protected Control createGeneralTab(Composite parent) 
	{
	  if (zOSPlugin.DEBUG)
	  {
	 	  zOSPlugin.writeTrace(getClass().getName() , "entered createGeneralTab(Composite parent)", 300, thread);
	  }
	  setGeneralTab(new RemoteCompileGeneralPreferenceTab(this));	
	  if (zOSPlugin.DEBUG)
	  {
	 	  zOSPlugin.writeTrace(getClass().getName() , " exiting createGeneralTab(Composite parent)", 300, thread);
	  }      
	  return getGeneralTab().createControl(parent);   	 
	}

  /**
   * Setup the listing tab.
   */ 
	protected Control createListingTab(Composite parent) 
	{
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered createListingTab(Composite parent)", 300, thread); 	
		} 
   	  	setListingTab(new RemoteCompileListingPreferenceTab(this));        
	  if (zOSPlugin.DEBUG)
	  {
	 	  zOSPlugin.writeTrace(getClass().getName() , " exiting createListingTab(Composite parent)", 300, thread);
	  }        
	  return getListingTab().createControl(parent);  
	}

  /**
   * Setup the diagnostic tab.
   */ 
	protected Control createDiagnosticTab(Composite parent) 
	{
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered createDiagnosticTab(Composite parent)", 300, thread); 	
		} 	
	  	setDiagnosticTab(new RemoteCompileDiagnosticPreferenceTab(this)); 
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting createDiagnosticTab(Composite parent)", 300, thread); 	
		} 	        
	  return getDiagnosticTab().createControl(parent);   
	}

  /**
   * Setup the other tab.
   */ 
	protected Control createOtherTab(Composite parent) 
	{
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered createOtherTab(Composite parent)", 300, thread); 	
		}
	  	setOtherTab(new RemoteCompileOtherPreferenceTab(this));
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting createOtherTab(Composite parent)", 300, thread); 	
		}        
	  	return getOtherTab().createControl(parent);  
	}

	/**
	 * Get the general tab.
	 */
	protected RemoteCompileGeneralPreferenceTab getGeneralTab() 
	{
		return GeneralTab;
	}
	
	/**
	 * Get the listing tab.
	 */
	protected RemoteCompileListingPreferenceTab getListingTab() 
	{
		return ListingTab;
	}
	
	/**
	 * Get the diagnostic tab.
	 */
	protected RemoteCompileDiagnosticPreferenceTab getDiagnosticTab() 
	{
		return DiagnosticTab;
	}
	
	/**
	 * Get the other tab.
	 */
	protected RemoteCompileOtherPreferenceTab getOtherTab() 
	{
		return OtherTab;
	}

	/**
	 * Set the general tab.
	 */
	private void setGeneralTab(RemoteCompileGeneralPreferenceTab tab) 
	{
		GeneralTab = tab;
	}
	
	/**
	 * Set the listing tab.
	 */
	private void setListingTab(RemoteCompileListingPreferenceTab tab) 
	{
		ListingTab = tab;
	}
	
	/**
	 * Set the diagnostic tab.
	 */
	private void setDiagnosticTab(RemoteCompileDiagnosticPreferenceTab tab) 
	{
		DiagnosticTab = tab;
	}
	
	/**
	 * Set the other tab.
	 */
	private void setOtherTab(RemoteCompileOtherPreferenceTab tab) 
	{
		OtherTab = tab;
	}

	/**
	 * Create this page's content area here
	 */
	protected Control createContentArea(Composite parent) 
	{
	  	TabItem tab;
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered createContentArea(Composite parent)", 300, thread); 	
		}
		tabFolder = new TabFolder(parent,SWT.None);

	    //setup the general tab
		tab = new TabItem(tabFolder,SWT.None);
		tab.setText(TPFCoreAccessor.getString("zOSUSSCompilePropertyPage.General"));
		Control generalComposite = createGeneralTab(tabFolder);
		
		// The size is computed before setControl so the folder starts out sized to the general
		// tab's preferred size; -1 is SWT.DEFAULT for both width and height.
		Point generalCompositeSize = generalComposite.computeSize(-1,-1,false);		
		tab.setControl(generalComposite);
		tabFolder.setSize(generalCompositeSize);
		// The indexes in tabs must match the order of the tab items, because tabIndex comes from
		// the folder's selection index.
		tabs[0] = getGeneralTab();   
		
	    //setup the listing tab
		tab = new TabItem(tabFolder,SWT.None);
		tab.setText(TPFCoreAccessor.getString("zOSUSSCompilePropertyPage.Listing"));
	  	tab.setControl(createListingTab(tabFolder));
		tabs[1] = getListingTab();

	    //setup the diagnostic tab
		tab = new TabItem(tabFolder,SWT.None);
		tab.setText(TPFCoreAccessor.getString("zOSUSSCompilePropertyPage.Diagnostic"));
	  	tab.setControl(createDiagnosticTab(tabFolder));
		tabs[2] = getDiagnosticTab();
		
	    //setup the other tab
		tab = new TabItem(tabFolder,SWT.None);
		tab.setText(TPFCoreAccessor.getString("zOSUSSCompilePropertyPage.Other"));
	  	tab.setControl(createOtherTab(tabFolder));
		tabs[3] = getOtherTab();

		// Must run before loadValues, which calls sysManager.load and would throw a
		// NullPointerException on a null manager.
		initPersistence();
	    
		tabIndex = tabFolder.getSelectionIndex();
		// Only the selected tab is loaded when the page opens; the rest load when first selected,
		// or all at once on OK or Defaults.
		if (!tabLoaded[tabIndex])
			loadValues();
		// The listener is added after the first load, so loading the first tab cannot raise a
		// selection event that loads it again.
		tabFolder.addListener(SWT.Selection, this);

		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting createContentArea(Composite parent)", 300, thread); 	
		}
	    Dialog.applyDialogFont(tabFolder);
		return tabFolder;
	}

	 /**
	    * Creates the persistence layer
	    */
	    private void initPersistence()
	    {
	        if (zOSPlugin.DEBUG)
			{
			  zOSPlugin.writeTrace(getClass().getName() , " entered initPersistence ()", 300, thread); 	
			}
	        // Two entries: index 0 holds the tab ID and index 1 the host name, matching the level
	        // 2 used by setIDArray.
	        IDArray = new String[2];
	        sysManager = SystemPersistenceManager.getInstance();
	        PreferencePersistenceManager prefManager     = 
	            PreferencePersistenceManager.getInstance();
	        DefaultPersistenceManager    defaultManager =
	            DefaultPersistenceManager.getInstance();
	        // Chains the managers system, then preference, then default, so a load can fall back
	        // from host values to preference values to defaults.
	        sysManager.setLink(prefManager);
	        prefManager.setLink(defaultManager);
	        if (zOSPlugin.DEBUG)
			{
			  zOSPlugin.writeTrace(getClass().getName() , " exiting initPersistence ()", 300, thread); 	
			}
	    }

	    /**
	     * Loads values from persistent storage into the current tab.
	     */
	 private void loadValues()
	 {
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered loadValues()", 300, thread); 	
		}
		// Loads only the tab whose index is in tabIndex, so callers must set tabIndex first;
		// persistence reads TabID and list back through getID and getList during the load.
		TabID = ((IPersistable)tabs[tabIndex]).getID();
	    list = ((IPersistable)tabs[tabIndex]).getList();
	    // Level 2 keys the values by tab ID and host name, so each host keeps its own compile
	    // settings.
	    setIDArray(RESTORE, 2);
	    sysManager.load(this);
	    tabs[tabIndex].validateEnableState();
	    // Saving the loaded values as the last values gives isChanged a baseline to compare
	    // against later.
	    tabs[tabIndex].saveToLastValues();
	    tabLoaded[tabIndex] = true;     
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting loadValues()", 300, thread); 	
		}
	}
	
	     
	  /**
	   * Requests the Default and Apply buttons on this page.
	   */
	  protected boolean wantDefaultAndApplyButton() 
	  {
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered and exiting wantDefaultAndApplyButton()", 300, thread); 	
		} 	  	
	    return true;
	  }

	  /**
	    * Called when Apply is pressed.
	    */
	    protected void performApply() 
	    {
			if (zOSPlugin.DEBUG)
			{
			  zOSPlugin.writeTrace(getClass().getName() , " entered performApply()", 300, thread); 	
			}
	        // Apply saves exactly as OK does, including the check of the current tab.
	        performOk();
			if (zOSPlugin.DEBUG)
			{
			  zOSPlugin.writeTrace(getClass().getName() , " exiting performApply()", 300, thread); 	
			}	        
	    }

	  /**
	    * Called when the Default button is pressed.
	    */
	 protected void performDefaults()
	    {
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered performDefaults()", 300, thread); 	
		}
	    // Unloaded tabs are loaded from host storage first so their last values exist before the
	    // defaults replace them.
	    loadAllTabs();
		for (int i = 0; i < TABS; i++)
		{
		    // Level 1 keys only by tab ID, so this reads values that are not tied to the host,
		    // which is how the Default button drops host-specific settings.
		    TabID = ((IPersistable)tabs[i]).getID();
		    list = ((IPersistable)tabs[i]).getList();
		    setIDArray(RESTORE, 1);
		    sysManager.load(this);
		    // saveToLastValues is not called here, so the tabs still differ from their last values
		    // and isChanged can see the defaults as a change.
		    tabs[i].validateEnableState();		
			tabLoaded[i] = true;
		}
		// Points TabID, list and IDArray back at the current tab with host level keys, so a later
		// save through this page writes under the host.
		TabID = ((IPersistable)tabs[tabIndex]).getID();
		list = ((IPersistable)tabs[tabIndex]).getList();
		setIDArray(SAVE, 2);
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting performDefaults()", 300, thread); 	
		}

	}

	 /**
	    * Loads the values of every tab not yet loaded from persistent storage.
	    */
	   private void loadAllTabs()
	   {
	      for (int i = 0; i < TABS; i++)
	      {
		     /* only load tabs that haven't been loaded */
		     if (!tabLoaded[i])
		     {
		        TabID = ((IPersistable)tabs[i]).getID();
	            list = ((IPersistable)tabs[i]).getList();
	            setIDArray(RESTORE, 2);
		        sysManager.load(this);
		        tabs[i].saveToLastValues();
		        tabLoaded[i] = true;
		     }
	      }
	   }

	public boolean performOk()
	{
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered performOk ()", 300, thread); 	
	    }
	    // Only the current tab is checked here; other tabs are saved without their own check.
	    if (verifyPageContents ())
	    {
	    // Tabs never opened are loaded first so that saving does not write uninitialised controls
	    // over stored values.
	    loadAllTabs();
	    for (int i = 0; i < TABS; i++)
	    {
	        // The return value is ignored, so every tab is saved whether or not it changed.
	        tabs[i].isChanged();
	        TabID = ((IPersistable)tabs[i]).getID();
	        list = ((IPersistable)tabs[i]).getList();
	        setIDArray(SAVE, 2);
	        sysManager.save(this);
	    }
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting performOk ()", 300, thread); 	
		}
	    return true;
	 }
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting performOk ()", 300, thread); 	
		}
	    return false;      
	}

	protected boolean verifyPageContents()
	{	
	if (zOSPlugin.DEBUG)
	{
	  zOSPlugin.writeTrace(getClass().getName() , " entered verifyPageContents()", 300, thread); 	
	}
	SystemMessage msg;
	
	// A null message means the current tab passed; otherwise the message is shown and saving
	// stops.
	msg = tabs[tabIndex].verifyPageContents();
	if (msg == null)
	{
		clearErrorMessage();
		if (zOSPlugin.DEBUG)
	    {
	      zOSPlugin.writeTrace(getClass().getName() , " exiting verifyPageContents()", 300, thread); 	
	    }
		return true;
	}
	else
	{
		setErrorMessage(msg);
		if (zOSPlugin.DEBUG)
	    {
	      zOSPlugin.writeTrace(getClass().getName() , " exiting verifyPageContents()", 300, thread); 	
	    }
		return false;
	}
    }

    private void handleSelection(Event e)
    {
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered handleSelection(Event e)", 300, thread); 	
		}
        clearErrorMessage();
        // Selection events can also come from widgets other than tab items, so only a tab item
        // changes tabIndex.
        if (e.item instanceof TabItem)
        {
            tabIndex = tabFolder.getSelectionIndex();
            if (!tabLoaded[tabIndex])
               loadValues();
        }
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting handleSelection(Event e)", 300, thread); 	
		}        
    }

    /**
     * This method clears the error message whenever there is a modification on the page.
     * @param e the typed event.
     */
    private void handleModify(Event e)
    {
      clearErrorMessage();
    }

    /**
     * This method is used to set the IDArray which identifies the values of the current tab in persistent storage. 
     * @param action SAVE fills IDArray with the tab ID and the host name. 
     * Any other value clears IDArray and fills it according to level.
     * @param level If its value is 0 then IDArray stays empty. If its value is 1 then IDArray holds
     * the tab ID. If its value is 2 then IDArray holds the tab ID and the host name.
     */
    protected void setIDArray(int action, int level)
    {
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered setIDArray(int action, int level)", 300, thread); 	
		}
      // SAVE always fills both entries and ignores level, so every save is keyed by tab ID and
      // host name.
      if (action == SAVE)
      {
        IDArray[0] = new String(TabID);
        // Assumes the element of this page is a UniversalFileSubSystemImpl; any other element
        // throws a ClassCastException.
        IDArray[1] = new String(((UniversalFileSubSystemImpl)getElement()).getHostName());
      }
      else
      {
          // Every entry is cleared first so that a lower level leaves no stale host name from an
          // earlier call.
          for (int i = IDArray.length - 1; i >= 0; i--)
             IDArray[i] = null;
         if (level >= 1)
            IDArray[0] = new String(TabID);
         if (level == 2)
            IDArray[1] = new String(((UniversalFileSubSystemImpl)getElement()).getHostName());
      }
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting setIDArray(int action, int level)", 300, thread); 	
		}      
    }

    /**
     * Combines the first level entries of IDArray, last one first, into ID.
     */
    public void setID(int level)
    {
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " entered setID(int level)", 300, thread); 	
		}
      StringBuffer buff = new StringBuffer();
      // Entries are joined from the last to the first, so with level 2, a tab ID of "T" and a host
      // of "h", ID becomes "hT". A level above the array length throws an
      // ArrayIndexOutOfBoundsException; a cleared entry adds "null" to the ID.
      for (int i = level - 1; i >= 0; i--)
         buff.append(IDArray[i]);
      ID = new String(buff);
		if (zOSPlugin.DEBUG)
		{
		  zOSPlugin.writeTrace(getClass().getName() , " exiting setID(int level)", 300, thread); 	
		}      
    }
  
    /**
     * Returns the list of fields that are to be persisted.
     */
    public Vector getList()
    {
        return list;
    }

    /**
     * Returns the array of IDs identifying the persisted values.
     */
     public String[]getIDArray()
     {
         return IDArray;
     }

    /**
     * Returns the ID which is a combined array.
     */
     public String getID()
     {
         return ID;
     }

    /**
     * Dispatches selection and modify events to their handlers.
     */
    public void handleEvent(Event event)
    {
        switch (event.type)
        {
           case SWT.Selection :
              handleSelection(event);
              break;

           case SWT.Modify :
              handleModify(event);
              break;
        }
    }

    /**
     * Reset the IDArray array from the level specified. This method sets all indexes 
     * of IDArray between the array positions of level and the length of IDArray to null.
     * @param level The IDArray is assigned null for any values after level and up to the end of the array. 
     */
    public void resetIDArray(int level)
    {
       // A level of 0 clears the whole array, and a level at or beyond the length clears nothing.
       for (int i = level; i < IDArray.length; i++)
         IDArray[i] = null;
    }
}
