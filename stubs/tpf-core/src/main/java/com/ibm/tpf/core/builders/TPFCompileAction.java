// Stand-in for the host IDE's toolkit: the base of its actions that build the selected files
// on a host: the state of a run and the steps subclasses give.
// runWithEvent takes the selection, the command and the substitution engine from the
// MenuEditorEvent and checks the selection; running the steps is not done here.
package com.ibm.tpf.core.builders;

import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.tpf.connectionmgr.core.Command;
import com.ibm.tpf.connectionmgr.core.IValidResource;
import com.ibm.tpf.connectionmgr.core.MenuEditorEvent;
import com.ibm.tpf.core.ActionEnvironmentInfo;
import com.ibm.tpf.core.SubstitutionEngine;
import java.io.File;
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
        validateSelection();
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
