/*
 * Builds a shell script locally that assembles each selected remote file, copies it to the host,
 * runs it there, and then turns the event files the assembler wrote into error-list entries. run
 * drives the whole sequence. It copies a header file into LastCommand.log under the project
 * directory and appends one 'as' command per selection through addFileToCommandScript. It then
 * calls sendCmdScript, runRemoteScript and processEventFile in that order. prepareEventInfo sets
 * the uncPath and fileName fields and adds to errorInfoList, and the later steps read that shared
 * state, so they see the folder of the last file written. Assembler options come from per-host
 * persisted properties read in extractProperties.
 */
package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.commands.RemoteCommandHelpers;
import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.ui.actions.SystemBaseAction;
import com.ibm.etools.systems.core.ui.messages.SystemMessageDialog;
import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.ISystem;
import com.ibm.etools.systems.subsystems.RemoteCmdSubSystem;
import com.ibm.etools.systems.subsystems.RemoteFileIOException;
import com.ibm.etools.systems.subsystems.RemoteFileSecurityException;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.etools.systems.subsystems.RemoteFolderNotEmptyException;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.impl.RemoteFileImpl;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileImpl;
import com.ibm.tpf.connectionmgr.actions.RemoteActionHelper;
import com.ibm.tpf.connectionmgr.core.ConnectionManager;
import com.ibm.tpf.connectionmgr.core.ConnectionPath;
import com.ibm.tpf.connectionmgr.core.EnvironmentVariableException;
import com.ibm.tpf.connectionmgr.core.InvalidConnectionInformationException;
import com.ibm.tpf.connectionmgr.core.TPFEnvVarResolver;
import com.ibm.tpf.connectionmgr.errorlist.TPFActionFileInfo;
import com.ibm.tpf.connectionmgr.errorlist.TPFFileActionEventInfo;
import com.ibm.tpf.core.TPFCorePlugin;
import com.ibm.tpf.core.persistence.IDObject;
import com.ibm.tpf.core.persistence.PersistenceManager;
import com.ibm.tpf.core.persistence.SystemPersistenceManager;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.tpf.util.ExtendedString;
import com.ibm.zos.systems.core.subsystems.zOSSystem;
import com.ibm.zos.systems.core.zOSPlugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * This action invokes the Tpf Assembler utility set to assemble a z/OS source
 */
public class RemoteAssembleAction extends SystemBaseAction {
    /**
     * Folder and name of the file most recently passed to prepareEventInfo; addFileToCommandScript
     * builds the source path from them, and sendCmdScript and runRemoteScript use uncPath as the
     * remote folder for the script.
     */
    protected String uncPath = null;
    protected String fileName = null;
    protected ISelection selection;
    /**
     * Holds one TPFActionFileInfo per file added to the script, pairing its full path with its
     * .evt file; processEventFile walks it after the script has run.
     */
    protected Vector errorInfoList = new Vector();
    /**
     * Set by run from the first selection's parent; the other methods here cast or use it, so run
     * must set it before they are called.
     */
    protected RemoteFileSubSystem remoteFileSubSystem;
    /**
     * Passed unchanged to TPFFileActionEventInfo in processEventFile.
     */
    protected int ACTION_TYPE = 2;
    
    IPreferenceStore preferenceStore = 
        (AbstractUIPlugin.class.cast(TPFCorePlugin.getDefault())).getPreferenceStore();


    public RemoteAssembleAction(String text, Shell parent) {
        super(text, parent);
    }

    /**
     * This is the method that gets invoked when the action is selected.
     * @param selection - the thing that is selected in the GUI at the moment
     * @return true if ok, false if failed
     */
    public boolean run (ISelection selection) {
        // Cleared so a reused action does not process event files recorded by an earlier run.
        errorInfoList.clear ();
        this.setSelection(selection);
        Object currObj = getFirstSelection();
        if (currObj == null) {
            return false;
        }
        // Only the first selection is checked here; later selections are taken by the loop further
        // down, which stops at the first one that is not a UniversalFileImpl.
        if (currObj instanceof UniversalFileImpl) 
            ;// continue
        else {
            SystemBasePlugin.logError("This action can only be performed on a file");
            return false;
        }
        // Get the project directory on the host.
        String projDirName = ConnectionManager.getTPFPROJDir ();
        
        // Locate the header file bbshtpf.bbs in TPFSHARE, or in TPFPROJ if TPFSHARE is not set.
        ConnectionPath header_file_name = null;
        // The header location falls back in two steps: TPFSHARE if set, else a connection path
        // built from TPFPROJ, else a bare ConnectionPath on the TPFPROJ name, so header_file_name
        // is never null when setFilter is reached.
        try {
        	header_file_name = TPFEnvVarResolver.getTPFSHAREEnvVar();
        } catch (EnvironmentVariableException e1) {
        	zOSPlugin.writeTrace(this.getClass().getName(), "No value found for TPFSHARE, can't locate 'bbshtpf.bbs' there, using TPFPROJ instead." + e1.getMessage(), 40, Thread.currentThread());
        	  // Construct a connection path for TPFPROJ.
            try {
            	header_file_name = ConnectionManager.createConnectionPath(projDirName, 0);
            }
            catch (InvalidConnectionInformationException e) {
            	zOSPlugin.writeTrace(this.getClass().getName(), ExtendedString.substituteOneVariableInError("Can't create a connection path for the TPFPROJ directory {0}.", projDirName), 20, Thread.currentThread());
                // Construct an empty one.
               header_file_name = new ConnectionPath(projDirName, "", "", "");
            }
        }
        
        // Point the path at the header file.
        header_file_name.setFilter("bbshtpf.bbs");
        
        // The script is first written to the local project directory and only later copied to the
        // host; each run overwrites it because FileWriter is opened without append.
        String localCmdScriptFileName = projDirName + "/LastCommand.log";
        BufferedWriter localLogWriter;
        
        try {
        	File readable_header_file = ConnectionManager.getReadableLocation(header_file_name);
        	// Without a readable header the action stops before any script line is written.
        	if (readable_header_file == null || ! readable_header_file.exists()) {
                 SystemBasePlugin.logError("Failed in getting the header file in the project directory ! \n"
                         + "Please check that the header file " + header_file_name + " exists. "); 
                 return false; // bad thing, no header file -> don't even start
            	
        	}
        	// Copy the header into the local script file.
        	BufferedReader headerFile =
                new BufferedReader(new FileReader(readable_header_file));
            localLogWriter = new BufferedWriter(new FileWriter(localCmdScriptFileName));
            String headerFileText = headerFile.readLine();
        	while (headerFileText != null) {
        		// readLine drops line ends, so a newline is added back and the count is the length
        		// plus one to include it.
        		localLogWriter.write(headerFileText + "\n", 0, headerFileText.length() + 1);
        		headerFileText = headerFile.readLine();
        	}
        } catch (Exception e2) {
            SystemBasePlugin.logError("Failed in either reading from the header file \n " 
                    + " or writing to the script file or writing to the local log file. "); 
            return false;
        }
              
        // Get the remote file subsystem.
        IRemoteFile selectedFile =(IRemoteFile) currObj;
        // The subsystem of the first file's parent is used for every copy, command and delete that
        // follows, including for later selections.
        IRemoteFile parent=selectedFile.getParentRemoteFile();
        remoteFileSubSystem =(RemoteFileSubSystem) parent.getParentRemoteFileSubSystem();
        if (!((SubSystem) remoteFileSubSystem).isConnected()) {
            try{
                ((SubSystem) remoteFileSubSystem).connect();
            }
            catch(Exception e){
                SubSystem ss = (SubSystem) remoteFileSubSystem;
                SystemBasePlugin.logError("Failed connecting to the file subsystem "+ss.getName()+ "on the connection " + ss.getSystemConnectionName());
            }
            // Checked again because the catch above only logs; a failed connect ends the action
            // here.
            if (!((SubSystem) remoteFileSubSystem).isConnected()) {
                SystemBasePlugin.logError("The remote host is not connected yet! ");
                return false;
            }
        }               
        try {
        	// Each UniversalFileImpl in the selection adds one assemble line; the loop ends at the
        	// end of the selection or at the first item of another type.
        	while (currObj instanceof UniversalFileImpl) {
        		UniversalFileImpl aRemote = (UniversalFileImpl)currObj;
        		addFileToCommandScript (localLogWriter, aRemote);
        		
        		currObj = this.getNextSelection();
        		if (currObj == null)
        			break;
        	}

        	//  close the script file
        	localLogWriter.write("\nVATPF_RC=$?\n", 0, 13);
            // The line before saves the exit status of the last command in VATPF_RC, and this echo
            // reports it; the counts 13 and 29 are the exact lengths of the two strings, so
            // changing either text needs its count changed too.
            localLogWriter.write("echo return code = $VATPF_RC\n", 0, 29);
        	localLogWriter.close();
        } catch (Exception eException) {
            SystemBasePlugin.logError("Failed in constructing the command string \n " 
                    + " or writing it to the local log file. "); 
            return false;
        }

        // The script goes into the folder of the last file processed; its name is returned even
        // when the copy throws, after the error is shown in a dialog.
        String cmdScriptFileName = sendCmdScript (localCmdScriptFileName);
        
        // run the script file
        if (!runRemoteScript(cmdScriptFileName)) {
            return false;
        }
        
        // The remote script is deleted after it runs, then each file's event file is read; a
        // SystemMessageException in either step is only printed, and the error list is still
        // shown.
        IRemoteFile cmdScriptFile = null;
        try {
            cmdScriptFile =(IRemoteFile) remoteFileSubSystem.
            getRemoteFileObject(cmdScriptFileName);        
            if (cmdScriptFile != null) {
                SystemBasePlugin.logError("remove the command script file " + cmdScriptFileName);
                remoteFileSubSystem.delete (cmdScriptFile);
            }
            
            // process all events now.
            processEventFile ();
            
        } catch (SystemMessageException e) {
            e.printStackTrace();
        }
        
        //  Are any errors to be shown? 
        AbstractTPFPlugin.showErrorList();
        
        return true;
    }
    
    /**
     * Processes the event file of every file that was assembled.
     */
    protected void processEventFile() throws SystemMessageException, RemoteFileSecurityException, 
        RemoteFileIOException, RemoteFolderNotEmptyException {
    	String userID = "";

    	// userID stays empty unless the connection's system is a zOSSystem.
    	ISystem system = ((SubSystem) remoteFileSubSystem).getSystem();
    	if (system instanceof zOSSystem)
    	    userID = ((zOSSystem)system).getUserInformation().getUserid();

        // One event info object is reused, and only its fileInfo field is replaced before each
        // call, so every call shares the host name, user id and action type.
        TPFFileActionEventInfo eventFileInfo = new TPFFileActionEventInfo (((SubSystem) remoteFileSubSystem).getSystemConnection().getHostName(), userID, ACTION_TYPE);
    	for (int i = 0 ; i < errorInfoList.size(); i++) {
    		eventFileInfo.fileInfo = (TPFActionFileInfo)errorInfoList.get(i);
    		RemoteActionHelper.processEventFile (eventFileInfo, remoteFileSubSystem);
    	}
    }
    
   
    public String sendCmdScript (String localCmdScriptFileName) {
        String userId = ((SubSystem) remoteFileSubSystem).getSystem().getUserId();
        // The user id prefix keeps scripts of different users apart in one folder; for example,
        // user abc and folder /u/src give /u/src/abc.LastCommand.log.
        String cmdScriptFileName = uncPath + "/" + userId + ".LastCommand.log";

        // Now copy the script file from the project directory to the 'remote' directory on the host.
        try{
        	ConnectionManager.copyLocalFileToRemote(remoteFileSubSystem, localCmdScriptFileName, cmdScriptFileName, null);
        }
        catch(RemoteFileIOException ioe){
        	SystemMessageDialog dlg = new SystemMessageDialog(this.getShell (), ioe.getSystemMessage());
        	dlg.open();
        }
        catch(SystemMessageException sme){
        	SystemMessageDialog dlg = new SystemMessageDialog(this.getShell (), sme.getSystemMessage());
        	dlg.open();
        }
        return cmdScriptFileName; 
    }
    
    /**
     * Runs a given script file on the remote host. 
     */
    public boolean runRemoteScript (String cmdScriptFileName) {
        Shell shell = this.getShell();
        // uncPath is the working directory for both commands, and the script name is quoted so a
        // path with spaces or quotes stays one shell word.
        RemoteCmdSubSystem cmdSystem = ((SubSystem) remoteFileSubSystem).getCommandSubSystem();
 
        // Make the script file executable on the host system.
        boolean ok = RemoteCommandHelpers.runUniversalCommand (shell, "chmod +x " + singleQuote(cmdScriptFileName), uncPath, cmdSystem);
        if (!ok) {
            SystemBasePlugin.logError("Failed changing the permission of the remote script file.");
            return false;
        }
        
        // Run the script file.
        ok = RemoteCommandHelpers.runUniversalCommand ( 
                shell, singleQuote(cmdScriptFileName), uncPath, cmdSystem);
        // A false result from either command ends the action before the script is deleted or
        // events are read.
        if (!ok) {
            SystemBasePlugin.logError("Failed running the script file on the remote host.");
            return false;
        }        
        
        return true;
    }
    
    /**
     * prepareEventInfo must run before the command is built, because it sets the uncPath and
     * fileName fields the source path is made from. For example, with properties -o
     * "/u/src/prog.o" and source /u/src/prog.asm, the line is: as -o "/u/src/prog.o" -e
     * '/u/src/prog.asm.evt' '/u/src/prog.asm'.
     */
    public void addFileToCommandScript (BufferedWriter localLogWriter, UniversalFileImpl aRemote) throws CoreException, IOException {
        String eventFileName = prepareEventInfo (aRemote);
        String properties = extractProperties (aRemote);
		
        // Add the remote command to the script.
        String commandString = "as " + properties + " -e " + singleQuote(eventFileName) + " " + singleQuote(uncPath + "/" + fileName) + "\n";
        localLogWriter.write (commandString, 0, commandString.length());
    }

    /**
     * Wraps a value in single quotes for the shell, turning each embedded quote into '\'' (close,
     * escaped quote, reopen); for example, it's becomes 'it'\''s'.
     */
    private static String singleQuote (String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
    
    /**
     * Removes old markers of the file and records where its events are written.
     * @param aRemote the file to assemble
     * @return the name of the event file
     */
    protected String prepareEventInfo (IRemoteFile aRemote) {
    	// Besides returning the event file name, this sets uncPath and fileName and appends to
    	// errorInfoList, which the script line, the script location and event processing all
    	// depend on.
    	RemoteActionHelper.removeOldMarkers (aRemote.getAbsolutePath());    	    	
	//  Remote file system. Host should know what sources we're referring to. 
    	fileName = aRemote.getName();
        uncPath = aRemote.getParentRemoteFile().getAbsolutePath();
        //  Event file written next to the source. 
        String eventFileName = uncPath + "/" + fileName + ".evt";
        //  What we're processing. 
        errorInfoList.add (new TPFActionFileInfo (uncPath + "/" + fileName, eventFileName));
        return eventFileName;
    }
    
    protected String extractProperties (UniversalFileImpl aRemote) {
        // Properties are looked up by host name under the assemble property ID, so each host keeps
        // its own settings.
        IDObject obj = new IDObject();    
        obj.setHostname(((SubSystem)((RemoteFileImpl)aRemote).getParentRemoteFileSubSystem()).getSystem().getHostName());
        obj.setPropertyID("com.ibm.tpf.core.assemble");
        //  instance of the properties manager
        PersistenceManager pMgr = SystemPersistenceManager.getInstance();

        String properties = "";
        String item = (String)pMgr.get (obj, "Assemble_Text_Output_Filename");
        // A missing or empty output name defaults to &RX.o; for /u/src/prog.asm substitute turns
        // it into /u/src/prog.o.
        if (item == null || item.equals ("")) item = "&RX.o";
        if (item.startsWith ("&")) item = substitute (item, aRemote);
        properties += "-o \"" + item + "\"";
        // search paths, if any
        item = (String)pMgr.get (obj, "Assemble_Text_Search_Path");
        // A colon-separated search path becomes one -I option per entry; for example, a:b:c gives
        // " -I a -I b -I c", and an empty entry as in a::b yields an -I with no path.
        if (item != null && !item.equals ("")) {
            int startPosition = 0;
            for (int currentPosition = item.indexOf (":", startPosition); currentPosition > -1;
                currentPosition = item.indexOf (":", startPosition)) {
                properties += " -I " + item.substring (startPosition, currentPosition);
                startPosition = currentPosition + 1;
            }
            properties += " -I " + item.substring (startPosition, item.length());
        }
        // create a listing of error messages?
        boolean found = false;
        // The listing option is added only when the stored listings list holds a Vector whose
        // first element is the list-file button key.
        Object list = pMgr.get (obj, "Assemble_Buttons_Listings", true, false);
        if (list != null) {
            Vector listVector = (Vector) list;
            for (int i=0; listVector.size ()>i; i++) {
                Object s = listVector.elementAt (i);
                if (s instanceof Vector && ((Vector)s).elementAt (0).equals ("Assemble_Button_List_Filename")) {
                    found = true;
                    break;
                }
            } // for i
        }
        if (found) {    
            item = (String)pMgr.get (obj, "Assemble_Text_List_Filename");
            // Same defaulting as the output name, with .lst: /u/src/prog.asm gives
            // /u/src/prog.lst.
            if (item == null || item.equals ("")) item = "&RX.lst";
            if (item.startsWith ("&")) item = substitute (item, aRemote);
            properties += " --listfn=\"" + item + "\"";
        }
        // other compiler options
        String otherOptions = (String)pMgr.get (obj, "Assemble_Text_Other_Opt");
        // Other options are appended as stored, without quoting, so the shell parses them as
        // written.
        if (otherOptions != null) properties += " " + otherOptions;
        return properties;
    }
    
    String substitute (String inputString, UniversalFileImpl aRemote) {
        // Only the &RX prefix is expanded; any other value starting with & is returned unchanged.
        // For example, &RX.o on /u/my.dir/prog: the last dot (index 5) lies before the last slash
        // (index 9), so the whole path is kept and the result is /u/my.dir/prog.o.
        if (inputString.startsWith ("&RX")) {
            inputString = inputString.substring (3);
            String absoluteFileName = ((RemoteFileImpl)aRemote).getAbsolutePath();
            int lastIndex = absoluteFileName.lastIndexOf (".");
            if (lastIndex <= absoluteFileName.lastIndexOf ("/")) lastIndex = absoluteFileName.length ();
            // Replaces from the last dot of the file name onward; a file name with no dot keeps
            // the whole path.
            inputString =absoluteFileName.substring (0, lastIndex) + inputString;
        }
        return inputString;
    }
       
}
