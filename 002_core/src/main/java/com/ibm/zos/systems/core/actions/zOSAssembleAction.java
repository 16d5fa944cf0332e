/*
 * Runs a remote assemble of a selected remote file on a background thread. The constructor puts
 * the command text, fixed header and footer script names and the header variables into a Command
 * inside a MenuEditorEvent, and run hands that event to the inherited runWithEvent. The other
 * methods fill or read fields inherited from the base class. validateSelection caches the host
 * name and user id of the first selected file, initSignOnInfo and initTempDir reuse them, and
 * processCmdHeader and exportFilePath build the command header for the current file. Persisted
 * options are looked up under an assemble property id and the sign-on host name.
 */
package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.tpf.connectionmgr.core.Command;
import com.ibm.tpf.connectionmgr.core.ConnectionManager;
import com.ibm.tpf.connectionmgr.core.IValidResource;
import com.ibm.tpf.connectionmgr.core.MenuEditorEvent;
import com.ibm.tpf.core.SubstitutionEngine;
import com.ibm.tpf.core.builders.TPFAssembleAction;
import com.ibm.tpf.core.persistence.IDObject;
import com.ibm.tpf.core.persistence.SystemPersistenceManager;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;

public class zOSAssembleAction extends TPFAssembleAction implements Runnable {

	/**
	 * Host name and user id come from the first selected file's subsystem in validateSelection,
	 * and both stay null until it has run.
	 */
	protected String userID;
	protected String hostName;
	private Shell shell;
	private MenuEditorEvent event = new MenuEditorEvent();
	/**
	 * Key for persisted options, filled by setIDObject and read by getPersistedOptions.
	 */
	private IDObject idObject = new IDObject();
	private SystemPersistenceManager pMgr = SystemPersistenceManager.getInstance();
	
	/**
	 * The action string becomes the command. The constructor and createSubstitutionEngine both
	 * supply a MiniSubstitutionEngine, and the casts in exportFilePath and processCmdHeader depend
	 * on that.
	 */
	public zOSAssembleAction(StructuredSelection sel, Shell shell, String actionString) {
		Command cmdInfo = new Command();
		cmdInfo.command = actionString;
		cmdInfo.headerFile = "bbshtpf.bbs";
		cmdInfo.footerFile = "bbsftpf.bbs";
		cmdInfo.commandFooterFile = "bbsfcmd.bbs";
		cmdInfo.commandHeaderFile = "bbshcmd.bbs";
		cmdInfo.commandHeaderVars = "&R &X &N";
		event.selection = sel;
		event.data = cmdInfo;
		event.engine = new MiniSubstitutionEngine();
		this.shell = shell;
	}
	
	public void run() {
		super.runWithEvent(event);
	}
	
	public boolean validateSelection()
	{		
		if ((selection == null) || (engine == null))
		{          		        	  
		  return errorReturn("TPFR6041");
		}

		// get file or folder to process
		Object firstObject = ConnectionManager.getFirstSelection(selection);	 

		// branch on type
		if (!(firstObject instanceof IRemoteFile))
		{
			// maybe a string
			return errorReturn("TPFR6041");
		}
		else // must be a file
		{
			firstFile = (IRemoteFile)firstObject;
	      
			// get parent subsystem

			remoteFileSubSystem = firstFile.getParentRemoteFileSubSystem(); 

			// Cached here because initSignOnInfo and initTempDir read these fields rather than the
			// selection.
			hostName = ((SubSystem)remoteFileSubSystem).getSystem().getHostName();
			userID = ((SubSystem)remoteFileSubSystem).getUserId();
		}
		return true;
	}
	

	 protected boolean initSignOnInfo(IValidResource resourceObject)
	 {	    	 	
		 return initSignOnInfo(userID, hostName, firstFile);
	 }

	 /**
	  * Function that sets up the temporary directory on the remote system.
	  */
	 public boolean initTempDir()
	 {
		 tempDir = null;
		 actionEnvironment = engine.getActionEnvInfo(hostName, userID);
		 // If the action environment gives no temporary directory, the folder holding the first
		 // selected file is used instead.
		 tempDir = actionEnvironment.tempDir;
		 if (tempDir == null)
		 {
			tempDir = firstFile.getParent();  
		 }	
		 // setIDObject reads signonInfo, so the inherited sign-on information must be set before
		 // this runs, or getHostname throws a NullPointerException.
		 setIDObject();
		 return true;
	 }
	 
	 protected void setIDObject() 
	 {
			idObject.setPropertyID("com.ibm.tpf.core.assemble");
			idObject.setHostname(signonInfo.getHostname());
			
	 }

	 /**
	  * Function that runs a remote script of temporary commands.
	  */
	 public boolean runRemoteScript()
	 {
		 return new zOSActionUtil(shell).runRemoteScript(firstFile, remoteFileSubSystem, cmdScriptFileName);
	 }
		
	/**
	 * Looks the field up under idObject, which is keyed by the assemble property id and the host
	 * name.
	 */
	protected Object getPersistedOptions(String persist_ID, String persist_field) {		
		return pMgr.get(idObject, persist_field);		
	}

	 // gets current selected file to process
	protected boolean setCurrentFile(Object currentSelection)
	{
		  
	  if (!(currentSelection instanceof IRemoteFile))
	  {
	    // maybe a string
	   return errorReturn("TPFR6041");
	  }
	  else // must be a file
	  {
	    currentFile = (IRemoteFile)currentSelection;
	    // thisSelection is rebuilt to hold just the current file.
	    thisSelection = new StructuredSelection(currentFile);	      
	  }

	  return true;
	}
		  	 	 
	 protected SubstitutionEngine createSubstitutionEngine()
	 {
	   // return our substitution engine
	   return new MiniSubstitutionEngine();
	 }

	 // appends the export of the selected file's path (&R) to the command header
	 protected void exportFilePath()
	 {
		// currentFile must already have been set by setCurrentFile.
		commandStringHeader = commandStringHeader + 
		                      ((MiniSubstitutionEngine)engine).exportVariable("&R", currentFile, this);			  	  
	 }	 
	 
	 protected void writeCommandToConsole(String commandStringForDisplay)
	 {
	 }

	 protected void refreshTreeView()
	 {	    
	 }
	 
	 
	 protected boolean processCmdHeader(IValidResource resource)
	 {	   
	   // Reset first so that the header of a previously processed file is not carried over.
	   commandStringHeader = "";
	   if ((command.commandHeaderVars != null) && (command.commandHeaderVars.length() > 0))
	   {
		 // Exports the variables set in the constructor, &R &X &N, for the current file.
		 commandStringHeader = commandStringHeader + 
		        ((MiniSubstitutionEngine)engine).exportVariable(command.commandHeaderVars, currentFile, this);	      
	   }	    
	   
	   if ((command.commandHeaderFile != null) && (command.commandHeaderFile != ""))
	   {
	     // If the header script file cannot be added, header processing stops and returns false.
	     if (!addFileToCommandString(command.commandHeaderFile, true))
	     {
	       return false;       
	     }
	   }	   
	   
	   return true;
	 }
}
