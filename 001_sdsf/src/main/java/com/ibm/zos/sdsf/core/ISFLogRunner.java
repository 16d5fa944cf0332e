package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFController;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Logger;

/**
 * Process the SysLog service.
 * 
 * <p>
 * Values are filled in the parent DataRequest such as ISFLogResults data are available after this call is complete.
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFLogRunner extends ISFBaseRunner {

    private static final String READ_COMMAND = "READ";

    private static final String ALLOCATE_COMMAND = "ALLOCATE";

    private static final String TYPE_PARM = "TYPE";

    private static final String PNAME = ISFLogRunner.class.getPackage().getName();

    private static final String CNAME = ISFLogRunner.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Values for the ISFLog Type parameter on the READ command.
     * 
     */
    private static enum LogType {
        /**
         * The log dataset defined to hold the SysLog data for SDSF Logging
         */
        SYSLOG,

        /**
         * The log dataset defined to hold the OPERLOG messages
         */
        OPERLOG
    };

    public ISFLogRunner() {
        super();
    }

    public ISFLogRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the Allocate command for ISFLog operations.
     * 
     * 
     * @return An integer representing the RC of the request
     * 
     */
    public final int browseAllocate() {
        trc.entering(CNAME, "browseAllocate");
        // Allocation always uses TYPE(SYSLOG). There is no OPERLOG allocate.
        final String logCommand = buildLogString(ALLOCATE_COMMAND, LogType.SYSLOG);
        final int rc = doCommand(logCommand);
        trc.exiting(CNAME, "browseAllocate", rc);
        return rc;
    }

    /**
     * Executes the Read command for ISFLog operations.
     * 
     * 
     * @return An integer representing the RC of the request
     * 
     */
    public final int readSyslog() {
        trc.entering(CNAME, "readSyslog");
        final String logCommand = buildLogString(READ_COMMAND, LogType.SYSLOG);
        final int rc = doCommand(logCommand);
        trc.exiting(CNAME, "readSyslog", rc);
        return rc;
    }

    /**
     * Executes the Read command for ISFLog operations.
     * 
     * 
     * @return An integer representing the RC of the request
     * 
     */
    public final int readOperlog() {
        trc.entering(CNAME, "readOperlog");
        final String logCommand = buildLogString(READ_COMMAND, LogType.OPERLOG);
        final int rc = doCommand(logCommand);
        trc.exiting(CNAME, "readOperlog", rc);
        return rc;
    }

    /*
     * Generate the ISFLog command string to be executed by SDSF.
     */
    private String buildLogString(String logFunction, LogType logType) {
        trc.entering(CNAME, "buildLogString", logType);
        final ISFRequestSettings rs = getRequestSettings();
        // Builds a command such as "<ISFLOG> READ TYPE(SYSLOG) ( <settings> )". The parentheses
        // are emitted even when there are no settings, giving " ( )".
        final StringBuffer runReq = new StringBuffer();
        runReq.append(ISFConstants.HostCommand.ISFLOG);
        runReq.append(" ");
        runReq.append(logFunction);
        runReq.append(" ");
        runReq.append(TYPE_PARM);
        runReq.append("(");
        // The enum constant name is the literal TYPE value sent to SDSF, so renaming a constant
        // changes the command.
        runReq.append(logType.toString());
        runReq.append(")");
        runReq.append(" (");
        if (rs != null) {
            runReq.append(rs.toInvocationString(ISFConstants.HostCommand.ISFLOG));
        }
        runReq.append(" ");
        runReq.append(")");

        trc.exiting(CNAME, "buildLogString", runReq);
        return runReq.toString();
    }

    /**
     * Issues the given request command string to the ISFController.
     * 
     * 
     * @param ISFLogWithParm String representing the command that will be used to execute the ISFLog request.
     * 
     * @return an integer representing the return code from the request
     */
    private int doCommand(String ISFLogWithParm) {
        trc.entering(CNAME, "doCommand", ISFLogWithParm);

        final ISFRequestSettings requestSettings = getRequestSettings();
        final ISFRequestResults requestResults = getRequestResults();

        // Each command uses its own controller and always terminates it after the invoke. No SDSF
        // session carries over between calls.
        final ISFController controller = new ISFController();
        // The return code from invokeSDSF is returned unchanged. Results are written into this
        // runner's request results object.
        final int rc = controller.invokeSDSF(ISFLogWithParm, requestSettings, requestResults);
        controller.terminateSDSF();
        trc.exiting(CNAME, "doCommand", rc);
        return rc;
    }
}
