/*
 * Shows a remote assemble options composite for a universal file subsystem, and loads and saves
 * its values through a chain of persistence managers. createContentArea builds the composite,
 * links the system, preference and default managers, and then loads the values. Values are keyed
 * by an ID array that holds the composite ID and the subsystem's host name. The page passes itself
 * to the managers' load and save, and provides getIDArray, setID, resetIDArray and getList for
 * that persistable interface. OK and Apply check the composite and save under the full two-slot
 * key, while Defaults loads with only the composite-level key.
 */
package com.ibm.zos.systems.core.propertypages;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.propertypages.SystemBasePropertyPage;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;
import com.ibm.tpf.core.persistence.DefaultPersistenceManager;
import com.ibm.tpf.core.persistence.IPersistableWithIDArray;
import com.ibm.tpf.core.persistence.PreferencePersistenceManager;
import com.ibm.tpf.core.persistence.SystemPersistenceManager;
import com.ibm.tpf.core.ui.composites.RemoteAssemblePreferenceComposite;
import com.ibm.zos.systems.core.zOSPlugin;

import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class zOSUSSAssemblePropertyPage extends SystemBasePropertyPage implements IPersistableWithIDArray, Listener
{
	private RemoteAssemblePreferenceComposite remAssemble;

	/**
	 * The composite's value list, captured in initPersistence and handed out through getList.
	 */
	private Vector list;
	
	/**
	 * Slot 0 holds the composite ID and slot 1 the host name of the page element. The array is
	 * only allocated in initPersistence, so setIDArray and resetIDArray fail before
	 * createContentArea has run.
	 */
	private String IDArray[] = null;
	private String ID;
	
	private SystemPersistenceManager sysManager;
	
	//actions passed to setIDArray
	private static final int SAVE = 1;
	private static final int RESTORE = 2;
	
	public static String TRACEPREFIX = null;
	private Thread thread = null;
		
	public zOSUSSAssemblePropertyPage()
	{
		super();
		
		// The field is static, so each new page instance overwrites the prefix seen by all
		// instances.
		TRACEPREFIX = new String(": " + getClass().getName() + ": "); //$NON-NLS-2$ //$NON-NLS-1$
		thread = Thread.currentThread(); 	
	}
	
	protected Control createContentArea(Composite parent)
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " entered createContentArea(Composite parent)", 300, thread); //$NON-NLS-1$
		
		// The composite must exist before initPersistence reads its list, and its controls must be
		// created before loadValues fills them. saveToLastValues then records the loaded values as
		// the starting point.
		remAssemble = new RemoteAssemblePreferenceComposite(this);
		
		initPersistence();		
		Composite contentArea = (Composite) remAssemble.createControl(parent);
		loadValues();
		remAssemble.saveToLastValues();
		
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " exiting createContentArea(Composite parent)", 300, thread); //$NON-NLS-1$
		
		Dialog.applyDialogFont(contentArea);
		
		return contentArea;
	}

	private void initPersistence()
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), "entered initPersistence ()", 300, thread); //$NON-NLS-1$
		
		list = remAssemble.getList();
		IDArray = new String[2];
		
		sysManager = SystemPersistenceManager.getInstance();
		PreferencePersistenceManager prefManager = PreferencePersistenceManager.getInstance();
		DefaultPersistenceManager defaultManager = DefaultPersistenceManager.getInstance();

		// Builds the chain system, then preference, then default, and load and save are then
		// called on the system manager at its head.
		sysManager.setLink(prefManager);
		prefManager.setLink(defaultManager);
		
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " exiting initPersistence ()", 300, thread); //$NON-NLS-1$
	}

	private void loadValues()
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " entered loadValues()", 300, thread); //$NON-NLS-1$
		
		// Level 2 fills both slots, so the load uses the key that includes the host name.
		setIDArray(RESTORE, 2);		
		sysManager.load(this);
		remAssemble.validateEnableState();
		
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " exiting loadValues()", 300, thread); //$NON-NLS-1$
	}
	
	protected boolean wantDefaultAndApplyButton() 
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " entered and exiting wantDefaultAndApplyButton()", 300, thread); //$NON-NLS-1$
    	return true;
    }
	
    protected void performApply()
    {
    	if (zOSPlugin.DEBUG)
    		zOSPlugin.writeTrace(getClass().getName(), "entered performApply()", 300, thread); //$NON-NLS-1$
    	
    	performOk();
    	
     	if (zOSPlugin.DEBUG)
     		zOSPlugin.writeTrace(getClass().getName(), " exiting performApply()", 300, thread); //$NON-NLS-1$
    }
	
	protected void performDefaults()
	{
    	if (zOSPlugin.DEBUG)
    		zOSPlugin.writeTrace(getClass().getName(), " entered performDefaults()", 300, thread); //$NON-NLS-1$
    	
    	setIDArray(RESTORE, 1);
		sysManager.load(this);

		remAssemble.validateEnableState();
		
		setIDArray(SAVE, 2);
		
     	if (zOSPlugin.DEBUG)
     		zOSPlugin.writeTrace(getClass().getName(), " exiting performDefaults()", 300, thread); //$NON-NLS-1$
	}
	
	public boolean performOk()
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " entered performOk ()", 300, thread); //$NON-NLS-1$
		
		if(verifyPageContents())
		{
			setIDArray(SAVE, 2);
			remAssemble.isChanged();
			sysManager.save(this);
			
			if (zOSPlugin.DEBUG)
				zOSPlugin.writeTrace(getClass().getName(), " exiting performOk ()", 300, thread); //$NON-NLS-1$
			return true;
		}
		else
		{
			if (zOSPlugin.DEBUG)
				zOSPlugin.writeTrace(getClass().getName(), " exiting performOk ()", 300, thread); //$NON-NLS-1$
			
			return false;		
		}
	}
	
	protected boolean verifyPageContents()
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " entered verifyPageContents()", 300, thread); //$NON-NLS-1$
		
		SystemMessage msg = remAssemble.verifyPageContents();
		
	    if(msg == null)
	    {
	    	clearErrorMessage();
	    	
	    	if (zOSPlugin.DEBUG)
	    		zOSPlugin.writeTrace(getClass().getName(), " exiting verifyPageContents()", 300, thread); //$NON-NLS-1$
	    	
	        return true;
	    }
	    else
	    {
	    	setErrorMessage(msg);
	    	
	    	if (zOSPlugin.DEBUG)
	    		zOSPlugin.writeTrace(getClass().getName(), " exiting verifyPageContents()", 300, thread); //$NON-NLS-1$
	    	
	        return false;
	    }
	}

	private void handleModify(Event e)
	{
		clearErrorMessage();
	}

	/**
	 * Any action other than SAVE first clears every slot and then fills slots up to the level, for
	 * example RESTORE with level 1 gives [composite ID, null]. SAVE ignores the level and always
	 * fills both slots.
	 */
	protected void setIDArray(int action, int level)
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " entered setIDArray(int action, int level)", 300, thread); //$NON-NLS-1$
		
		if(action != SAVE)
		{	
			for(int i = IDArray.length - 1; i >= 0; --i)
				IDArray[i] = null;
			
			if(level >= 1)
				IDArray[0] = new String(remAssemble.getID());
		
			if(level == 2)
				IDArray[1] = new String(((UniversalFileSubSystemImpl)getElement()).getHostName());
		}
		else
		{
			IDArray[0] = new String(remAssemble.getID());
			IDArray[1] = new String(((UniversalFileSubSystemImpl)getElement()).getHostName());
		}
		
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " exiting setIDArray(int action, int level)", 300, thread); //$NON-NLS-1$
	}

	public void setID(int level)
	{
		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " entered setID(int level)", 300, thread); //$NON-NLS-1$
		
		StringBuffer buff = new StringBuffer();

		// Appends slots from index level-1 down to 0, so level 2 yields the host name followed by
		// the composite ID, and level 1 yields the composite ID alone. A null slot appends the
		// text "null".
		for(int i = level - 1; i >= 0; --i)
		{
			buff.append(IDArray[i]);
		}
		ID = new String(buff);

		if (zOSPlugin.DEBUG)
			zOSPlugin.writeTrace(getClass().getName(), " exiting setID(int level)", 300, thread); //$NON-NLS-1$
	}

	public Vector getList()
	{
		return list;
	}

	public String[] getIDArray()
	{
		return IDArray;
	}
	
	public String getID()
	{
		return ID;
	}

	public void handleEvent(Event event)
	{
		switch(event.type)
		{
			// Only Modify events are handled, and they just clear the shown error message. Every
			// other event type is ignored.
			case SWT.Modify:				
				handleModify(event);
			break;

			default:							
			break;
		}
	}

	/**
	 * Nulls the slots from index level upward: level 0 clears both slots, and level 2 clears none.
	 */
	public void resetIDArray(int level)
	{
		for(int i = level; i < IDArray.length; ++i)
			IDArray[i] = null;
	}
}
