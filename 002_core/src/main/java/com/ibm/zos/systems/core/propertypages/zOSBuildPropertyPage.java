package com.ibm.zos.systems.core.propertypages;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.propertypages.SystemBasePropertyPage;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;
import com.ibm.tpf.core.persistence.DefaultPersistenceManager;
import com.ibm.tpf.core.persistence.IPersistableWithIDArray;
import com.ibm.tpf.core.persistence.PreferencePersistenceManager;
import com.ibm.tpf.core.persistence.SystemPersistenceManager;
import com.ibm.tpf.core.ui.composites.ProjectBuildPreferenceComposite;
import com.ibm.zos.systems.core.zOSPlugin;

import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Property page for the project build settings.
 */
public class zOSBuildPropertyPage extends SystemBasePropertyPage implements Listener, IPersistableWithIDArray {

	/**
	 * Widget composite that owns the build fields; it is created in createContentArea and must
	 * exist before initPersistence reads its list.
	 */
	private ProjectBuildPreferenceComposite projBuild;
	private Vector list;
	/**
	 * Two slots: index 0 holds the project build ID, index 1 the host name of the subsystem shown
	 * by this page.
	 */
	private String[] IDArray = null;
	private String ID;
	private SystemPersistenceManager sysManager;
	private final static int SAVE = 1;
	private final static int RESTORE = 2;
	/**
	 * Static and rewritten by every constructor call, so all instances share the value set by the
	 * most recent page.
	 */
	public static String TRACEPREFIX = null;
	private Thread thread = null;
	
	/**
	 * Constructor for zOSBuildPropertyPage.
	 */
	public zOSBuildPropertyPage() {
		TRACEPREFIX= new String(": " + this.getClass().getName() + ": ");
		thread = Thread.currentThread();
	} 		
	
	/**
	 * Const API override
	 */
	protected Control createContentArea(Composite parent) {
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), "entered createContentArea(Composite parent)", 300, thread);} // DEBUG
		projBuild = new ProjectBuildPreferenceComposite (this, this);
		// Must run after the composite is built, because it reads projBuild.getList(), and before
		// loadValues, which needs sysManager.
		initPersistence();
		Composite contentArea = (Composite)projBuild.createControl(parent);
		loadValues();
		// Takes a snapshot of the loaded values so that projBuild.isChanged() later compares
		// against what was read, not against blanks.
		projBuild.saveToLastValues();
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting createContentArea(Composite parent)", 300, thread);} // DEBUG

		Dialog.applyDialogFont(contentArea); 
		return contentArea;
	}	

	/**
	 * Method to chain the system, preference and default persistence managers.
	 */
	private void initPersistence() {
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered initPersistence ()", 300, thread);} // DEBUG
		list = projBuild.getList();
		// Always two entries; setIDArray writes indexes 0 and 1 directly, so the size cannot
		// shrink without breaking it.
		IDArray = new String[2];
		sysManager = SystemPersistenceManager.getInstance();
		PreferencePersistenceManager prefManager = PreferencePersistenceManager.getInstance();
		DefaultPersistenceManager defaultManager = DefaultPersistenceManager.getInstance();
		// Chains lookups system, then preference, then default, so a value missing at one level
		// falls through to the next.
		sysManager.setLink(prefManager);
		prefManager.setLink(defaultManager);
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting initPersistence ()", 300, thread);} // DEBUG
	}		
	
	/**
	 *Method loadValues.
	 */
	private void loadValues() {
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), "entered loadValues()", 300, thread);} // DEBUG
		// RESTORE at level 2 fills both the project ID and the host name, so the load looks up the
		// most specific key first.
		setIDArray(RESTORE, RESTORE);
		sysManager.load(this);
		projBuild.validateEnableState();
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), "exiting loadValues()", 300, thread);} // DEBUG
	}

	/**
	 * Const API override
	 */
	protected void performApply()
	{
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), "entered performApply()", 300, thread);} // DEBUG
        // Apply shares OK's path, so it also validates and saves only when something changed.
        performOk();
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), "exiting performApply()", 300, thread);} // DEBUG
	}

	/**
	 * Method OK.
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	public boolean performOk() {
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered performOk ()", 300, thread);} // DEBUG
		if (verifyPageContents()) {
			// Skips the save when nothing was edited, so unchanged values never get written to the
			// system level.
			if (projBuild.isChanged()) {
				setIDArray(SAVE, RESTORE);
				sysManager.save(this);
			}
			if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting performOk ()", 300, thread);} // DEBUG
			return true;
		} else {
			if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting performOk ()", 300, thread);} // DEBUG
			return false;
		}
	}

	/**
	 * Method performDefaults.
	 */
	protected void performDefaults() {
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered performDefaults()", 300, thread);} // DEBUG
		// RESTORE at level 1 clears the host name slot, so the load reads the project-level value
		// and ignores the host-specific override.
		setIDArray(RESTORE, SAVE);
		sysManager.load(this);
		projBuild.validateEnableState();
		// Puts both slots back, so a later save writes to the host-specific key rather than to the
		// level the defaults came from.
		setIDArray(SAVE, RESTORE);
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting performDefaults()", 300, thread);} // DEBUG
	}

	/**
	 * Method VerifyPageContents.
	 */
	protected boolean verifyPageContents() {
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered verifyPageContents()", 300, thread);} // DEBUG
		// A null message means the contents are valid; any other message is shown and blocks OK.
		SystemMessage msg = projBuild.verifyPageContents();
		if (msg == null)  {
			clearErrorMessage();
			if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting verifyPageContents()", 300, thread);} // DEBUG
			return true;
		} else {
			setErrorMessage(msg);
			if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting verifyPageContents()", 300, thread);} // DEBUG
			return false;
		}
	}

	/**
	 * Method handleSelection.
	 * @param e Event
	 */
	private void handleSelection(Event e) {
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered handleSelection(Event e)", 300, thread);} // DEBUG
		clearErrorMessage(); 
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting handleSelection(Event e)", 300, thread);} // DEBUG
	}

	/**
	 * Return true to tell parent class that both the "restore defaults" and "apply" buttons are wanted.
	 * Const API override
	 */
	protected boolean wantDefaultAndApplyButton()
	{
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered and exiting wantDefaultAndApplyButton()", 300, thread);} // DEBUG
		return true;
	}
	
	/**
	 * Getter for the ID.
	 * @return String the ID
	 */
	public String getID(){
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered and exiting getID()", 300, thread);} // DEBUG
		return ID;
	}
	
	/**
	 * Method setIDArray.
	 * 
	 * @param action whether to restore (2) or save (1)
	 * @param level the level of the array to restore or save
	 */
	protected void setIDArray(int action, int level){
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), "entered setIDArray(int action, int level)", 300, thread);} // DEBUG
		// Any action other than SAVE resets every slot to empty before filling slots 0 to level-1;
		// levels above 2 fill no more than level 2.
		if(action != SAVE){
			for(int i = IDArray.length-1; i >= 0; i--){
				IDArray[i] = new String("");
			}
			if(level >= 1)
				IDArray[0] = new String(projBuild.getID());
			if(level == 2)
				IDArray[1] = new String(((UniversalFileSubSystemImpl)getElement()).getHostName());			
		}
		else{
			// SAVE ignores level and always fills both slots.
			IDArray[0] = new String(projBuild.getID());
			IDArray[1] = new String(((UniversalFileSubSystemImpl)getElement()).getHostName());
		}
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting setIDArray(int action, int level)", 300, thread);} // DEBUG
	}
	
	/**
	 * Setter for the ID.
	 * @param level the level of the ID to return
	 */
	 public void setID(int level) {
			if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " entered setID(int level)", 300, thread);} // DEBUG
	 	StringBuffer buff = new StringBuffer();
	 	// Concatenates the slots from the highest index down, so for level 2 with ID "P" and host
	 	// "H" the ID is "HP"; level 0 gives an empty ID.
	 	for(int i = level-1; i >= 0; i--){
	 		buff.append(IDArray[i]);
	 	}
	 	ID = new String(buff);
		if(zOSPlugin.DEBUG){zOSPlugin.writeTrace(this.getClass().getName(), " exiting setID(int level)", 300, thread);} // DEBUG
	 }
	
	
	/**
	 * Getter for the list.
	 * @return Vector list
	 */
	 public Vector getList() {
	 	return list;
	 }
	 
	 
	/**
	 * Getter for the idArray.
	 * @return String[] idArray
	 */
	public String[]	getIDArray() {
		return IDArray;
	}

	/**
	 * Actual event handler for events.
	 * @param event Event
	 */
	public void handleEvent(Event event) {
		switch (event.type) {
			case SWT.Selection :
				handleSelection(event);
				break;
			case SWT.Modify :
				handleModify(event);
				break;
		}
	}
	
	
	/**
	 * Method handleModify.
	 * @param e Event
	 */
	private void handleModify(Event e){
		clearErrorMessage();
	}
	
	/**
	 * Method to force go to the next lower level.
	 * @param level the level to reset
	 */
	public void resetIDArray(int level) {
		// Sets every slot from level upward to null, so a later setID over those slots appends the
		// text "null".
		for (int i = level; i < IDArray.length; i++) {
			IDArray[i] = null;
		}
	}
}
