/*
 * Runs a remote C or C++ compile of a selected remote file on a background thread. The constructor
 * picks c89 for a file with a c extension and cxx otherwise, puts that command with fixed header
 * and footer script names and header variables into a MenuEditorEvent, and run passes it to the
 * inherited runWithEvent. The other methods fill or read inherited fields. validateSelection
 * caches the first file's host name and user id, initSignOnInfo and initTempDir reuse them, and
 * processCmdHeader builds the command header for the current file. Unlike the assemble action, it
 * exports no file path and keeps no persisted-option key.
 */
package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.tpf.connectionmgr.core.Command;
import com.ibm.tpf.connectionmgr.core.ConnectionManager;
import com.ibm.tpf.connectionmgr.core.IValidResource;
import com.ibm.tpf.connectionmgr.core.MenuEditorEvent;
import com.ibm.tpf.core.SubstitutionEngine;
import com.ibm.tpf.core.builders.TPFCompileAction;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;

public class zOSCompileAction extends TPFCompileAction implements Runnable {

	protected String userID;
	protected String hostName;
	private Shell shell;
	private MenuEditorEvent event = new MenuEditorEvent();
	
	public zOSCompileAction(StructuredSelection sel, Shell shell) {
		Command cmdInfo = new Command();
		// Example: a first element named prog.C gives c89 &O, while prog.cpp, or a selection whose
		// first element is not a remote file, gives cxx &O.
		if (isCSource(sel)) {
			cmdInfo.command = "c89 &O";
		} else {
			cmdInfo.command = "cxx &O";
		}
		cmdInfo.headerFile = "bbshtpf.bbs";
		cmdInfo.footerFile = "bbsftpf.bbs";
		cmdInfo.commandFooterFile = "bbsfcmd.bbs";
		cmdInfo.commandHeaderFile = "bbshcmd.bbs";
		cmdInfo.commandHeaderVars = "&R &X &N";
		event.selection = sel;
		event.data = cmdInfo;
		// processCmdHeader casts the engine to MiniSubstitutionEngine, so this type and the one
		// from createSubstitutionEngine must match.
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

			// Cached because initSignOnInfo and initTempDir read these fields, not the selection.
			hostName = ((SubSystem)remoteFileSubSystem).getSystem().getHostName();
			userID = ((SubSystem)remoteFileSubSystem).getUserId();
		}
		return true;
	}

	 /**
	  * Function that runs a remote script of temporary commands.
	  */
	 public boolean runRemoteScript()
	 {
		 return new zOSActionUtil(shell).runRemoteScript(firstFile, remoteFileSubSystem, cmdScriptFileName);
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
	    thisSelection = new StructuredSelection(currentFile);	      
	  }

	  return true;
	 }
	 
	 protected boolean initSignOnInfo(IValidResource resourceObject) {
		 return initSignOnInfo(userID, hostName, firstFile);
	 }

	 public boolean initTempDir()
	 {
		 tempDir = null;
		 actionEnvironment = engine.getActionEnvInfo(hostName, userID);
		 tempDir = actionEnvironment.tempDir;
		 if (tempDir == null)
		 {
			// If the action environment gives no temporary directory, the first file's parent
			// folder is used.
			tempDir = firstFile.getParent();  
		 }	 
		 return true;
	 }
	 
	 protected SubstitutionEngine createSubstitutionEngine()
	 {
	   // return our substitution engine
	   return new MiniSubstitutionEngine();
	 }

	 // no file path export is done for compiles
	 protected void exportFilePath()
	 {
		  	  
	 }	 
	 
	 protected void writeCommandToConsole(String commandStringForDisplay)
	 {
	 }

	 protected void refreshTreeView()
	 {	    
	 }

	 protected StructuredSelection setCurrentSelection()
	 {
		 // Wraps only the current file, the same selection that setCurrentFile stores in
		 // thisSelection.
		 return new StructuredSelection(currentFile);
	 }
	 
	 private boolean isCSource(StructuredSelection selection) {
			// On an empty selection getFirstElement returns null, which fails the instanceof test,
			// so cxx is chosen.
			Object first = selection.getFirstElement();
			if (!(first instanceof IRemoteFile)) {
				return false;
			}
			IRemoteFile firstFile = (IRemoteFile) first;
			if (firstFile.getExtension().compareToIgnoreCase("c") == 0) {
				return true;
			} else {
				return false;
			}
	}
	 
	 protected boolean processCmdHeader(IValidResource resource)
	 {	   
	   // Reset first so that a previous file's header is not carried over into this one.
	   commandStringHeader = "";
	   if ((command.commandHeaderVars != null) && (command.commandHeaderVars.length() > 0))
	   {
		 commandStringHeader = commandStringHeader + 
		        ((MiniSubstitutionEngine)engine).exportVariable(command.commandHeaderVars, currentFile, this);	      
	   }	    
	   
	   if ((command.commandHeaderFile != null) && (command.commandHeaderFile != ""))
	   {
	     // Returns false as soon as the header script file cannot be added.
	     if (!addFileToCommandString(command.commandHeaderFile, true))
	     {
	       return false;       
	     }
	   }	   
	   
	   return true;
	 }
}
