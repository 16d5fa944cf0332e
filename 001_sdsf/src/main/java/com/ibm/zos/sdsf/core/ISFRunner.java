package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFController;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runner to issue general SDSF commands such as WHO, ABOUT, QUERY and system
 * commands.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public final class ISFRunner extends ISFBaseRunner {

    /**
     * The QUERY constants are written into the command text exactly as given, between the host
     * command name and the opening parenthesis of the options.
     */
    private static final String QUERY_AUTH_COMMAND = "QUERY AUTH";

    private static final String QUERY_FILTER_COMMAND = "QUERY FILTER";

    private static final String QUERY_MEMBER_COMMAND = "QUERY MEMBER";

    private static final String QUERY_MODULE_COMMAND = "QUERY MODULE";

    private static final String QUERY_SYSID_COMMAND = "QUERY SYSID";

    private static final String QUERY_TRACE_COMMAND = "QUERY TRACE";

    private static final String ABOUT_COMMAND = "ABOUT";

    private static final String WHO_COMMAND = "WHO";

    /**
     * Loggers are keyed by package name, so every runner in this package shares one logger and one
     * FINER switch.
     */
    private static final String PNAME = ISFRunner.class.getPackage().getName();

    /**
     * CNAME is the source class name passed to entering, exiting and throwing trace records.
     */
    private static final String CNAME = ISFRunner.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Supplies the localized text for the IllegalArgumentException messages raised by system.
     */
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Constructor
     */
    public ISFRunner() {

        super();
    }

    /**
     * Constructor
     * 
     * @param requestSettings
     *            settings for this request
     */
    public ISFRunner(ISFRequestSettings requestSettings) {

        super(requestSettings);
    }

    /**
     * Issue the ABOUT command.
     * 
     * @return return code
     */
    public int about() {

        if (trc.isLoggable(Level.FINER)) {
            // Entry and exit tracing is guarded so no trace record is built unless FINER is
            // enabled.
            trc.entering(CNAME, "about");
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        // Builds "<ISFEXEC> ABOUT ( <settings> )". With no settings the text still carries an
        // empty "( )" option list.
        StringBuilder command = new StringBuilder();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(ABOUT_COMMAND);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            // Settings are rendered for the ISFEXEC host command. The base ISFSettings returns a
            // single blank unless a subclass overrides it.
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        // The blank before the closing parenthesis keeps the last option from touching it.
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "about", returnCode);
        }

        return returnCode;
    }

    /**
     * Issue the QUERY AUTH command.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int queryAuth() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "queryAuth");
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        // The QUERY methods differ only in the constant appended here. Each one yields "<ISFEXEC>
        // QUERY <keyword> ( <settings> )".
        StringBuilder command = new StringBuilder();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(QUERY_AUTH_COMMAND);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "queryAuth", returnCode);
        }

        return returnCode;
    }

    /**
     * Issue the QUERY FILTER command.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int queryFilter() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "queryFilter");
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        StringBuilder command = new StringBuilder();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(QUERY_FILTER_COMMAND);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "queryFilter", returnCode);
        }

        return returnCode;
    }

    /**
     * Issue the QUERY MEMBER command.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int queryMember() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "queryMember");
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        StringBuilder command = new StringBuilder();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(QUERY_MEMBER_COMMAND);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "queryMember", returnCode);
        }

        return returnCode;
    }

    /**
     * Issue the QUERY SYSID command.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int querySysid() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "querySysid");
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        StringBuilder command = new StringBuilder();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(QUERY_SYSID_COMMAND);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "querySysid", returnCode);
        }

        return returnCode;
    }

    /**
     * Issue the QUERY TRACE command.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int queryTrace() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "queryTrace");
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        StringBuilder command = new StringBuilder();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(QUERY_TRACE_COMMAND);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "queryTrace", returnCode);
        }

        return returnCode;
    }

    /**
     * Issue the QUERY MODULE command for the given module.
     * 
     * @param module
     *            module to be queried
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int queryModule(String module) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "queryModule", module);
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        StringBuilder command = new StringBuilder();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(QUERY_MODULE_COMMAND);
        command.append(" ");
        // The module name is appended unquoted and unchecked. A null module is added as the text
        // "null".
        command.append(module);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        // Unlike the other methods, this exit trace call has no FINER guard, so it runs on every
        // call.
        trc.exiting(CNAME, "queryModule", returnCode);

        return returnCode;
    }

    /**
     * Issue a single system command.
     * 
     * @param command
     *            command to be executed
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int system(String command) {

        // Wraps the single command in a one-element array. A null or empty command is rejected by
        // the array form.
        return system(new String[] { command });
    }

    /**
     * Issue one or more system commands. Each command is quoted and the request
     * is made with the WAIT option.
     * 
     * @param commands
     *            commands to be executed; none may be null or empty
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int system(String[] commands) {

        if (trc.isLoggable(Level.FINER)) {
            // The trace is taken before the null check, and Arrays.toString renders a null array
            // as "null".
            trc.entering(CNAME, "system", Arrays.toString(commands));
        }

        // A null array and a null or empty element both raise IllegalArgumentException with the
        // same message. An empty array is not rejected and yields a request with no commands.
        if (commands == null) {
            IllegalArgumentException e = new IllegalArgumentException(nls.getText("exc.command_not_provided"));
            trc.throwing(CNAME, "system", e);
            throw e;
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        StringBuilder command = new StringBuilder();
        // System commands use the ISFSLASH host command, not ISFEXEC, and the settings below are
        // rendered for ISFSLASH as well.
        command.append(ISFConstants.HostCommand.ISFSLASH);
        command.append(" ");
        for (String c : commands) {
            // Checking inside the loop means an invalid element found late aborts the whole
            // request before anything is sent.
            if (c == null || c.length() == 0) {
                IllegalArgumentException e = new IllegalArgumentException(nls.getText("exc.command_not_provided"));
                trc.throwing(CNAME, "system", e);
                throw e;
            }
            // Each command is wrapped in single quotes so embedded blanks stay part of one
            // command. Quotes inside a command are not escaped. For example, {"D A", "D T"} gives
            // "<ISFSLASH> 'D A' 'D T'  ( <settings> WAIT)".
            command.append("'");
            command.append(c);
            command.append("'");
            command.append(" ");
        }
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFSLASH));
        }
        command.append(" ");
        // WAIT is always added as the last option, after any options from the settings.
        command.append("WAIT");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "system", returnCode);
        }

        return returnCode;
    }

    /**
     * Issue the WHO command.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int who() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "who");
        }

        ISFRequestSettings requestSettings = getRequestSettings();

        StringBuilder command = new StringBuilder();
        // Builds "<ISFEXEC> WHO ( <settings> )".
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(WHO_COMMAND);
        command.append(" ");
        command.append("(");
        if (requestSettings != null) {
            command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        }
        command.append(" ");
        command.append(")");

        int returnCode = doCommand(command.toString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "who", returnCode);
        }

        return returnCode;
    }

    /*
     * INTERNAL METHODS
     */

    /**
     * Invoke controller and pass the command string for processing
     * 
     * @param command
     *            command to be executed
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    private int doCommand(String command) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "doCommand", command);
        }

        // Settings and results come from the base runner, so results of this command land in the
        // runner's shared results object.
        ISFRequestSettings requestSettings = getRequestSettings();
        ISFRequestResults requestResults = getRequestResults();

        // A new controller is made for each command and ended right after the call. No controller
        // state carries over between commands.
        ISFController controller = new ISFController();
        int returnCode = controller.invokeSDSF(command, requestSettings, requestResults);
        // If invokeSDSF throws, terminateSDSF is skipped because it is not in a finally block.
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "doCommand", returnCode);
        }

        return returnCode;
    }
}
