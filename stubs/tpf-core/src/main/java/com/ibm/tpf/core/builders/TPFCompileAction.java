// Stand-in for the host IDE's toolkit: the base of its actions that build the selected files
// on a host: the state of a run and the steps subclasses give.
// runWithEvent takes the selection, the command and the substitution engine from the
// MenuEditorEvent and runs the steps in order: validateSelection, initSignOnInfo, initTempDir;
// per selected file setCurrentFile, processCmdHeader, exportFilePath and the command parsed for
// setCurrentSelection(); then it writes the command script, uploads it as TPFCommand.sh to the temporary directory
// on the host (ConnectionManager.copyLocalFileToRemote) and calls runRemoteScript. The script:
// the script header file (Command.headerFile), per file the command header (exported variables,
// Command.commandHeaderFile), the command followed by "$BBS_R$BBS_N" (the file it runs on) and
// the command footer file; then the footer file and the line "TPF Toolkit return code = <rc>"
// (rc: the highest exit status of the commands). A header or footer file that is not in the
// install directory adds nothing.
package com.ibm.tpf.core.builders;

import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.tpf.connectionmgr.core.Command;
import com.ibm.tpf.connectionmgr.core.ConnectionManager;
import com.ibm.tpf.connectionmgr.core.IValidResource;
import com.ibm.tpf.connectionmgr.core.MenuEditorEvent;
import com.ibm.tpf.core.ActionEnvironmentInfo;
import com.ibm.tpf.core.SubstitutionEngine;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Event;

public class TPFCompileAction extends Action {
    protected StructuredSelection selection;
    protected StructuredSelection thisSelection;
    protected SubstitutionEngine engine;
    protected Command command;
    protected IRemoteFile firstFile;
    protected IRemoteFile currentFile;
    protected RemoteFileSubSystem remoteFileSubSystem;
    protected SignonInfo signonInfo;
    protected ActionEnvironmentInfo actionEnvironment;
    protected String tempDir;
    protected String cmdScriptFileName;
    protected String commandStringHeader = "";

    public TPFCompileAction() {
    }

    public void runWithEvent(Event event) {
        MenuEditorEvent menuEvent = (MenuEditorEvent) event;
        selection = menuEvent.selection;
        command = (Command) menuEvent.data;
        engine = menuEvent.engine != null ? menuEvent.engine : createSubstitutionEngine();
        // The steps' own code reports what fails (errorReturn); a failed step ends the run.
        // No IValidResource stands for a remote file here, so the sign-on step gets null.
        if (!validateSelection() || !initSignOnInfo((IValidResource) null) || !initTempDir()) {
            return;
        }
        StringBuffer script = new StringBuffer("#!/bin/sh\n");
        script.append(installFileContents(command.headerFile));
        script.append("TPF_RC=0\n");
        for (Iterator it = selection.iterator(); it.hasNext();) {
            if (!setCurrentFile(it.next()) || !processCmdHeader(null)) {
                return;
            }
            exportFilePath();
            String commandString = engine.parse(command.command, setCurrentSelection(), this);
            if (commandString == null) {
                errorReturn("TPFR6042");
                return;
            }
            writeCommandToConsole(commandString);
            script.append(commandStringHeader);
            script.append(commandString).append(" \"$BBS_R$BBS_N\"\n");
            script.append("RC=$?; if [ $RC -gt $TPF_RC ]; then TPF_RC=$RC; fi\n");
            script.append(installFileContents(command.commandFooterFile));
        }
        script.append(installFileContents(command.footerFile));
        script.append("echo \"TPF Toolkit return code = $TPF_RC\"\n");
        cmdScriptFileName = tempDir + "/TPFCommand.sh";
        try {
            File local = File.createTempFile("TPFCommand", ".sh");
            try {
                Writer out = new FileWriter(local);
                out.write(script.toString());
                out.close();
                ConnectionManager.copyLocalFileToRemote(remoteFileSubSystem, local.getPath(), cmdScriptFileName, null);
            } finally {
                local.delete();
            }
        } catch (IOException e) {
            errorReturn("TPFR6043");
            return;
        } catch (SystemMessageException e) {
            errorReturn("TPFR6043");
            return;
        }
        if (runRemoteScript()) {
            refreshTreeView();
        }
    }

    /** The contents of the named file of the install directory; "" if it is not there. */
    private String installFileContents(String fileName) {
        String contents = fileName == null ? null : engine.getFileContents(new File(engine.getInstallDirectory(), fileName).getPath(), null, "\n");
        return contents == null ? "" : contents;
    }

    public boolean validateSelection() {
        return selection != null && engine != null;
    }

    protected boolean setCurrentFile(Object currentSelection) {
        return false;
    }

    protected StructuredSelection setCurrentSelection() {
        return thisSelection;
    }

    protected boolean initSignOnInfo(IValidResource resourceObject) {
        return true;
    }

    public boolean initSignOnInfo(String userID, String hostName, IRemoteFile file) {
        signonInfo = new SignonInfo(userID, hostName);
        return true;
    }

    public boolean initTempDir() {
        return true;
    }

    protected boolean processCmdHeader(IValidResource resource) {
        return true;
    }

    /**
     * Adds the contents of the named file of the toolkit's install directory to the command
     * header; a file that is not there adds nothing.
     */
    public boolean addFileToCommandString(String fileName, boolean header) {
        String contents = engine.getFileContents(new File(engine.getInstallDirectory(), fileName).getPath(), null, "\n");
        if (contents != null) {
            commandStringHeader = commandStringHeader + contents;
        }
        return true;
    }

    protected SubstitutionEngine createSubstitutionEngine() {
        return new SubstitutionEngine();
    }

    protected void exportFilePath() {
    }

    protected void writeCommandToConsole(String commandStringForDisplay) {
    }

    protected void refreshTreeView() {
    }

    public boolean runRemoteScript() {
        return false;
    }

    /**
     * Reports the toolkit message of the id and answers false.
     */
    public boolean errorReturn(String messageID) {
        System.err.println(getClass().getName() + ": " + messageID);
        return false;
    }
}
