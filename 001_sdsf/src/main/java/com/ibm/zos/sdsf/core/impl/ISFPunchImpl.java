/*
 * Implements one row of the punch-device panel, whose command is PUN. Each instance reads its
 * devname, status and unit values through getValue. Each action method turns its arguments into a
 * short action string and hands it, with an optional list of further rows, to buildAction and then
 * doAction, returning doAction's integer result. Shorter overloads only fill in defaults (NONE
 * options, false flags, null rows) and delegate to the fullest form. Three private helpers build
 * the option strings for call, restart and start, and both the plain actions and the
 * property-change requests share them. get re-runs the panel command through a new
 * ISFPunchController.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFPunch;
import com.ibm.zos.sdsf.core.ISFPunchConstants;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides implementation for the punch (PUN) panel.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS "
        + "Copyright Example Corp. 2010, 2019. "
        + "Copyright Sample Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - "
        + "USE, DUPLICATION OR DISCLOSURE RESTRICTED BY "
        + "GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFPunchImpl extends ISFBaseImpl implements ISFPunch {

    /**
     * The PUN command.
     */
    protected static final String PUN_COMMAND = "PUN"; //$NON-NLS-1$

    /**
     * Package name for logging.
     */
    private static final String PNAME = ISFPunchImpl.class.getPackage()
            .getName();

    /**
     * Class/interface name.
     */
    private static final String CNAME = ISFPunchImpl.class.getName();

    /**
     * Logger
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * The name of the ObjectType's primary key column.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "DEVNAME"; //$NON-NLS-1$

    /**
     * Constructor
     */
    public ISFPunchImpl() {
        // The base constructor runs first, and the two setters after it record the key column and
        // the panel command on inherited state. get later reads that command back through
        // getSDSFCommand, so a new instance sends PUN there unless the command is changed
        // afterwards.
        super();
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // get() passes this command to the controller it creates.
        setSDSFCommand(PUN_COMMAND);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#getDevName()
     */
    @Override
    public final String getDevName() {
        // Reads the value stored under the lowercase key devname through the inherited getValue.
        // getStatus and getUnit follow the same pattern with their own keys, and toString reads
        // the same three keys.
        return getValue("devname"); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#getStatus()
     */
    @Override
    public final String getStatus() {
        return getValue("status"); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#getUnit()
     */
    @Override
    public final String getUnit() {
        return getValue("unit"); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#backSpace(int)
     */
    @Override
    public final int backSpace(int records) {
        // Delegates with blocks false, then NONE, then null rows, so backSpace(5) ends up sending
        // the action string B5.
        return backSpace(records, false);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#backSpace(int, boolean)
     */
    @Override
    public final int backSpace(int records, boolean blocks) {
        // NONE adds no option letter, so the string depends only on the count and the blocks flag.
        return backSpace(records, blocks, ISFPunchConstants.BackSpaceOptions.NONE);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#backSpace(int, boolean, ISFPunchConstants.BackSpaceOptions)
     */
    @Override
    public final int backSpace(int records, boolean blocks,
            ISFPunchConstants.BackSpaceOptions option) {
        // Passes null for rows, the same default every short overload in this class uses.
        return backSpace(records, blocks, option, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#backSpace(int, boolean, ISFPunchConstants.BackSpaceOptions, List)
     */
    @Override
    public final int backSpace(int records, final boolean blocks,
            ISFPunchConstants.BackSpaceOptions option, List<ISFPunch> rows) {
        // The isLoggable check keeps the Object array for the trace from being built when FINER
        // tracing is off. Every traced method in this class uses the same guard around entering
        // and exiting.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "backspace", new Object[] { blocks, option }); //$NON-NLS-1$
        }

        // The action string always starts with B. The rest is appended in a fixed order: the
        // count, then P for blocks, then the option letter.
        StringBuilder actCharBuilder = new StringBuilder("B"); //$NON-NLS-1$
        // A zero count adds nothing and also suppresses P, so backSpace(0, true, NONE) sends just
        // B. Any nonzero count is appended in decimal as given, with a minus sign if it is
        // negative.
        if (records != 0) {
            actCharBuilder.append(records);
            if (blocks) {
                actCharBuilder.append("P"); //$NON-NLS-1$
            }
        }
        // A null option is treated like NONE and adds no letter.
        if (option != null) {
            switch(option) {
            case NONE:
                // do nothing
                break;
            case CKPT:
                // Only CKPT gets a comma, and only when something already follows the B.
                // backSpace(3, true, CKPT) builds B, B3, B3P, then B3P,C, while backSpace(0,
                // false, CKPT) gives BC because the length is still 1.
                if (actCharBuilder.length() > 1) {
                    actCharBuilder.append(","); //$NON-NLS-1$
                }
                actCharBuilder.append("C"); //$NON-NLS-1$
                break;
            case DATASET:
                // DATASET and NOTE append directly with no comma, so backSpace(2, false, DATASET)
                // gives B2D and backSpace(0, false, NOTE) gives BN.
                actCharBuilder.append("D"); //$NON-NLS-1$
                break;
            case NOTE:
                actCharBuilder.append("N"); //$NON-NLS-1$
                break;
            }
        }

        // The finished string and the optional row list go through buildAction, and doAction's
        // return code is traced and returned unchanged.
        int returnCode = doAction(buildAction(actCharBuilder.toString(), rows));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "backspace", returnCode); //$NON-NLS-1$
        }

        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#call()
     */
    @Override
    public final int call() {
        // A set holding only NONE contributes no letter, so the no-argument call sends just X.
        return call(EnumSet.of(ISFPunchConstants.CallOptions.NONE));
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#call(EnumSet)
     */
    @Override
    public final int call(EnumSet<ISFPunchConstants.CallOptions> options) {
        // A null row list is the default here, as in every other single-action overload.
        return call(options, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#call(EnumSet, List)
     */
    @Override
    public final int call(EnumSet<ISFPunchConstants.CallOptions> options,
            List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "call", options); //$NON-NLS-1$
        }

        // The call-option letters come from the same helper that requestCallPropertyChange uses,
        // so both paths produce identical strings for the same set.
        String actChar = getCallOptionsActChar(options);

        int returnCode = doAction(buildAction(actChar, rows));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "call", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#cancel()
     */
    @Override
    public final int cancel() {
        // Goes through the option form with NONE, which yields C, the same string that
        // cancel(List) sends directly.
        return cancel(ISFPunchConstants.CancelOptions.NONE);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#cancel(List)
     */
    @Override
    public final int cancel(List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "cancel"); //$NON-NLS-1$
        }

        // Uses C directly rather than delegating, which matches what cancel(NONE, rows) and
        // cancel(null, rows) send.
        int returnCode = doAction(buildAction("C", rows)); //$NON-NLS-1$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "cancel", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#cancel(ISFPunchConstants.CancelOptions)
     */
    @Override
    public final int cancel(ISFPunchConstants.CancelOptions option) {
        return cancel(option, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#cancel(ISFPunchConstants.CancelOptions, List)
     */
    @Override
    public final int cancel(ISFPunchConstants.CancelOptions option,
            List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "cancel", option); //$NON-NLS-1$
        }

        // C is the default, so a null option sends C. Each other value replaces the string with a
        // two-letter one rather than appending to it, so exactly one cancel variant is sent.
        String actChar = "C"; //$NON-NLS-1$
        if (option != null) {
            switch (option) {
            case NONE:
                actChar = "C"; //$NON-NLS-1$
                break;
            case GROUP:
                actChar = "CG"; //$NON-NLS-1$
                break;
            case JOB:
                actChar = "CJ"; //$NON-NLS-1$
                break;
            case POSITION:
                actChar = "CP"; //$NON-NLS-1$
                break;
            case STOP:
                actChar = "CT"; //$NON-NLS-1$
                break;
            }
        }

        // Unlike backSpace and forwardSpace, the string here is never combined from parts; it is
        // one of the five fixed values above.
        int returnCode = doAction(buildAction(actChar, rows));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "cancel", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#display(boolean)
     */
    @Override
    public final int display(boolean longDisplay) {
        return display(longDisplay, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#display(boolean, List)
     */
    @Override
    public final int display(boolean longDisplay, List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display", longDisplay); //$NON-NLS-1$
        }

        // longDisplay true sends DL and false sends D.
        int returnCode = doAction(buildAction(longDisplay ? "DL" : "D", rows)); //$NON-NLS-1$ //$NON-NLS-2$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#fail(boolean)
     */
    @Override
    public final int fail(boolean longFail) {
        return fail(longFail, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#fail(boolean, List)
     */
    @Override
    public final int fail(boolean longFail, List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "fail", longFail); //$NON-NLS-1$
        }

        // longFail true sends LD and false sends L. The extra letter comes after L here, whereas
        // in display the L comes after D.
        int returnCode = doAction(buildAction(longFail ? "LD" : "L", rows)); //$NON-NLS-1$ //$NON-NLS-2$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "fail", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#forwardSpace(int)
     */
    @Override
    public final int forwardSpace(int records) {
        return forwardSpace(records, false);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#forwardSpace(int, boolean)
     */
    @Override
    public final int forwardSpace(int records, boolean blocks) {
        return forwardSpace(records, blocks, ISFPunchConstants.ForwardSpaceOptions.NONE);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#forwardSpace(int, boolean, ISFPunchConstants.ForwardSpaceOptions)
     */
    @Override
    public final int forwardSpace(int records, boolean blocks,
            ISFPunchConstants.ForwardSpaceOptions option) {
        return forwardSpace(records, blocks, option, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#forwardSpace(int, boolean, ISFPunchConstants.ForwardSpaceOptions, List)
     */
    @Override
    public final int forwardSpace(int records, final boolean blocks,
            ISFPunchConstants.ForwardSpaceOptions option, List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "forwardSpace", new Object[] { blocks, option }); //$NON-NLS-1$
        }

        // Mirrors backSpace with F as the leading letter. forwardSpace(10, true, NONE) builds F10P
        // and forwardSpace(0, false, NOTE) builds FN.
        StringBuilder actCharBuilder = new StringBuilder("F"); //$NON-NLS-1$
        // As in backSpace, blocks only adds P when the count is nonzero, so forwardSpace(0, true)
        // sends plain F.
        if (records != 0) {
            actCharBuilder.append(records);
            if (blocks) {
                actCharBuilder.append("P"); //$NON-NLS-1$
            }
        }
        if (option != null) {
            switch(option) {
            case NONE:
                // do nothing
                break;
            case CKPT:
                // The comma rule for CKPT is the same as in backSpace: F5 becomes F5,C, but a bare
                // F becomes FC.
                if (actCharBuilder.length() > 1) {
                    actCharBuilder.append(","); //$NON-NLS-1$
                }
                actCharBuilder.append("C"); //$NON-NLS-1$
                break;
            case DATASET:
                actCharBuilder.append("D"); //$NON-NLS-1$
                break;
            case NOTE:
                actCharBuilder.append("N"); //$NON-NLS-1$
                break;
            }
        }

        // The result is built and returned the same way as for backSpace, through buildAction and
        // then doAction.
        int returnCode = doAction(buildAction(actCharBuilder.toString(), rows));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "forwardSpace", returnCode); //$NON-NLS-1$
        }

        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#halt()
     */
    @Override
    public final int halt() {
        return halt(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#halt(List)
     */
    @Override
    public final int halt(List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "halt"); //$NON-NLS-1$
        }

        // halt, interrupt, repeat and stop each send one fixed letter: Z, I, N and P respectively.
        int returnCode = doAction(buildAction("Z", rows)); //$NON-NLS-1$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "halt", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#interrupt()
     */
    @Override
    public final int interrupt() {
        return interrupt(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#interrupt(List)
     */
    @Override
    public final int interrupt(List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "interrupt"); //$NON-NLS-1$
        }

        int returnCode = doAction(buildAction("I", rows)); //$NON-NLS-1$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "interrupt", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#repeat()
     */
    @Override
    public final int repeat() {
        return repeat(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#repeat(List)
     */
    @Override
    public final int repeat(List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "repeat"); //$NON-NLS-1$
        }

        // Sends N with no options.
        int returnCode = doAction(buildAction("N", rows)); //$NON-NLS-1$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "repeat", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#restart()
     */
    @Override
    public final int restart() {
        // A set holding only NONE leaves the helper's leading E alone, so restart() sends E.
        return restart(EnumSet.of(ISFPunchConstants.RestartOptions.NONE));
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#restart(EnumSet)
     */
    @Override
    public final int restart(EnumSet<ISFPunchConstants.RestartOptions> options) {
        return restart(options, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#restart(EnumSet, List)
     */
    @Override
    public final int restart(EnumSet<ISFPunchConstants.RestartOptions> options,
            List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "restart", options); //$NON-NLS-1$
        }

        // Shared with requestRestartPropertyChange, so the same option set produces the same
        // string on either path.
        String actChar = getRestartOptionsActChar(options);

        int returnCode = doAction(buildAction(actChar, rows));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "restart", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }


    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#start()
     */
    @Override
    public final int start() {
        // A set holding only NONE leaves the leading S alone, so start() sends S.
        return start(EnumSet.of(ISFPunchConstants.StartOptions.NONE));
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#start(EnumSet)
     */
    @Override
    public final int start(EnumSet<ISFPunchConstants.StartOptions> options) {
        return start(options, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#start(EnumSet, List)
     */
    @Override
    public final int start(EnumSet<ISFPunchConstants.StartOptions> options,
            List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "start", options); //$NON-NLS-1$
        }

        // Shared with requestStartPropertyChange, so the same option set produces the same string
        // on either path.
        String actChar = getStartOptionsActChar(options);

        int returnCode = doAction(buildAction(actChar, rows));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "start", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#stop()
     */
    @Override
    public final int stop() {
        return stop(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#stop(List)
     */
    @Override
    public final int stop(List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "stop"); //$NON-NLS-1$
        }

        // Sends P with no options.
        int returnCode = doAction(buildAction("P", rows)); //$NON-NLS-1$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "stop", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#vary(boolean)
     */
    @Override
    public final int vary(boolean online) {
        return vary(online, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#vary(boolean, List)
     */
    @Override
    public final int vary(boolean online, List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "vary", online); //$NON-NLS-1$
        }

        // online true sends V and false sends VF.
        int returnCode = doAction(buildAction(online ? "V" : "VF", rows)); //$NON-NLS-1$ //$NON-NLS-2$
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "vary", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestCallPropertyChange(String[], String[])
     */
    @Override
    public final int requestCallPropertyChange(String[] properties, String[] values) {
        // Defaults to a NONE call set, so the option entry appended to values is plain X.
        return requestCallPropertyChange(EnumSet.of(ISFPunchConstants.CallOptions.NONE),
                properties, values);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestCallPropertyChange(String[],
     *      String[], List)
     */
    @Override
    public final int requestCallPropertyChange(String[] properties,
            String[] values, List<ISFPunch> rows) {
        // Same default as above, but with the caller's rows passed on.
        return requestCallPropertyChange(EnumSet.of(ISFPunchConstants.CallOptions.NONE),
                properties, values, rows);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestCallPropertyChange(EnumSet,
     *      String[], String[])
     */
    @Override
    public final int requestCallPropertyChange(
            EnumSet<ISFPunchConstants.CallOptions> options, String[] properties, String[] values) {
        // rows defaults to null before the full form builds the request.
        return requestCallPropertyChange(options, properties, values, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestCallPropertyChange(EnumSet,
     *      String[], String[], List)
     */
    @Override
    public final int requestCallPropertyChange(
            EnumSet<ISFPunchConstants.CallOptions> options, String[] properties,
            String[] values, List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "requestCallPropertyChange", options); //$NON-NLS-1$
        }

        // NP is appended as the last property name and the call-option string as the last value,
        // so the two extra entries share the same index. For properties {"a"}, values {"1"} and
        // options {RESCHED}, the request gets {"a", "NP"} and {"1", "XR"}.
        String actChar = "NP"; //$NON-NLS-1$
        String option = getCallOptionsActChar(options);

        // appendArray copies rather than edits, so the caller's arrays keep their length. Each
        // array is handled on its own, so a null properties array stays null while values still
        // gains its entry.
        int returnCode = requestPropertyChange(appendArray(actChar, properties),
                appendArray(option, values), rows);
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "requestCallPropertyChange", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestRestartPropertyChange(String[],
     *      String[])
     */
    @Override
    public final int requestRestartPropertyChange(String[] properties, String[] values) {
        // Defaults to a NONE restart set, so the appended value is plain E.
        return requestRestartPropertyChange(
                EnumSet.of(ISFPunchConstants.RestartOptions.NONE), properties, values);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestRestartPropertyChange(String[],
     *      String[], List)
     */
    @Override
    public final int requestRestartPropertyChange(String[] properties,
            String[] values, List<ISFPunch> rows) {
        return requestRestartPropertyChange(
                EnumSet.of(ISFPunchConstants.RestartOptions.NONE), properties, values, rows);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestRestartPropertyChange(EnumSet,
     *      String[], String[])
     */
    @Override
    public final int requestRestartPropertyChange(
            EnumSet<ISFPunchConstants.RestartOptions> options, String[] properties,
            String[] values) {
        return requestRestartPropertyChange(options, properties, values, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestRestartPropertyChange(EnumSet,
     *      String[], String[], List)
     */
    @Override
    public final int requestRestartPropertyChange(
            EnumSet<ISFPunchConstants.RestartOptions> options, String[] properties,
            String[] values, List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "requestRestartPropertyChange", options); //$NON-NLS-1$
        }

        // Same pairing as the call request, with the restart string as the last value. Options
        // {AUTO} add NP to properties and EA to values.
        String actChar = "NP"; //$NON-NLS-1$
        String option = getRestartOptionsActChar(options);

        // Both arrays are extended independently by appendArray, with the same null handling as in
        // requestCallPropertyChange.
        int returnCode = requestPropertyChange(appendArray(actChar, properties),
                appendArray(option, values), rows);
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "requestRestartPropertyChange", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestStartPropertyChange(String[],
     *      String[])
     */
    @Override
    public final int requestStartPropertyChange(String[] properties, String[] values) {
        // Defaults to a NONE start set, so the appended value is plain S.
        return requestStartPropertyChange(
                EnumSet.of(ISFPunchConstants.StartOptions.NONE), properties, values);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestStartPropertyChange(String[],
     *      String[], List)
     */
    @Override
    public final int requestStartPropertyChange(String[] properties,
            String[] values, List<ISFPunch> rows) {
        return requestStartPropertyChange(
                EnumSet.of(ISFPunchConstants.StartOptions.NONE), properties,
                values, rows);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestStartPropertyChange(EnumSet,
     *      String[], String[])
     */
    @Override
    public final int requestStartPropertyChange(
            EnumSet<ISFPunchConstants.StartOptions> options, String[] properties,
            String[] values) {
        return requestStartPropertyChange(options, properties, values, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFPunch#requestStartPropertyChange(EnumSet,
     *      String[], String[], List)
     */
    @Override
    public final int requestStartPropertyChange(
            EnumSet<ISFPunchConstants.StartOptions> options, String[] properties,
            String[] values, List<ISFPunch> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "requestStartPropertyChange", options); //$NON-NLS-1$
        }

        // Same pairing again, with the start string as the last value. Options {MANUAL} add NP to
        // properties and SM to values.
        String actChar = "NP"; //$NON-NLS-1$
        String option = getStartOptionsActChar(options);

        // The extended arrays and rows go to the inherited requestPropertyChange, whose return
        // code is passed back unchanged.
        int returnCode = requestPropertyChange(appendArray(actChar, properties),
                appendArray(option, values), rows);
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "requestStartPropertyChange", returnCode); //$NON-NLS-1$
        }
        return returnCode;
    }

    /**
     * Retrieves this object again by running the panel command for it.
     */
    @Override
    public final ISFPunch get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get"); //$NON-NLS-1$
        }

        // A new controller is made on every call and is not kept. It is given this object as its
        // primary base and the command from getSDSFCommand, which the constructor set to PUN.
        ISFPunchController controller = new ISFPunchController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());

        // The runner comes from inherited state through getRunner, and the controller's result is
        // returned without further checks.
        ISFPunch getClient = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get"); //$NON-NLS-1$
        }
        return getClient;
    }

    /*
     * From the EnumSet of CallOptions, return the corresponding action character
     */
    private String getCallOptionsActChar(EnumSet<ISFPunchConstants.CallOptions> options) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getCallOptionsActChar", options); //$NON-NLS-1$
        }

        // Starts from X, and each option in the set adds one letter. {RESCHED} gives XR,
        // {DEBUGOFF} gives XX, and a null, empty or NONE-only set gives plain X.
        StringBuilder actCharBuilder = new StringBuilder("X"); //$NON-NLS-1$
        if (options != null) {
            // EnumSet iterates in the enum's declaration order, not the order the options were
            // added, so with several options the letters follow that declaration order. A set
            // cannot hold duplicates, so each option adds at most one letter.
            Iterator<ISFPunchConstants.CallOptions> iter = options.iterator();
            while (iter.hasNext()) {
                ISFPunchConstants.CallOptions option = iter.next();
                switch (option) {
                case NONE:
                    // do nothing;
                    break;
                case STOP:
                    actCharBuilder.append("T"); //$NON-NLS-1$
                    break;
                case RESCHED:
                    actCharBuilder.append("R"); //$NON-NLS-1$
                    break;
                case DEBUG:
                    actCharBuilder.append("D"); //$NON-NLS-1$
                    break;
                case DEBUGOFF:
                    actCharBuilder.append("X"); //$NON-NLS-1$
                    break;
                }
            }
        }

        if (trc.isLoggable(Level.FINER)) {
            // The builder itself is passed to the trace, and its content at this point is exactly
            // what is returned.
            trc.exiting(CNAME, "getCallOptionsActChar", actCharBuilder); //$NON-NLS-1$
        }

        return actCharBuilder.toString();
    }

    /*
     * From the EnumSet of RestartOptions, return the corresponding action character
     */
    private String getRestartOptionsActChar(EnumSet<ISFPunchConstants.RestartOptions> options) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getRestartOptionsActChar", options); //$NON-NLS-1$
        }

        // Starts from E. {AUTO} gives EA, {JOB} gives EJ, and a null, empty or NONE-only set
        // leaves plain E.
        StringBuffer actCharBuilder = new StringBuffer("E"); //$NON-NLS-1$
        if (options != null) {
            // Follows the same ordering rule as the call helper: letters come out in the enum's
            // declaration order because that is how EnumSet iterates.
            Iterator<ISFPunchConstants.RestartOptions> iter = options.iterator();
            while (iter.hasNext()) {
                ISFPunchConstants.RestartOptions option = iter.next();
                switch (option) {
                case NONE:
                    // do nothing;
                    break;
                case AUTO:
                    actCharBuilder.append("A"); //$NON-NLS-1$
                    break;
                case DEBUG:
                    actCharBuilder.append("D"); //$NON-NLS-1$
                    break;
                case JOB:
                    actCharBuilder.append("J"); //$NON-NLS-1$
                    break;
                case MANUAL:
                    actCharBuilder.append("M"); //$NON-NLS-1$
                    break;
                case RESCAN:
                    actCharBuilder.append("R"); //$NON-NLS-1$
                    break;
                case STOP:
                    actCharBuilder.append("T"); //$NON-NLS-1$
                    break;
                case DEBUGOFF:
                    actCharBuilder.append("X"); //$NON-NLS-1$
                    break;
                }
            }
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getRestartOptionsActChar", actCharBuilder); //$NON-NLS-1$
        }

        return actCharBuilder.toString();
    }

    /*
     * From the EnumSet of StartOptions, return the corresponding action character
     */
    private String getStartOptionsActChar(EnumSet<ISFPunchConstants.StartOptions> options) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getStartOptionsActChar", options); //$NON-NLS-1$
        }

        // Starts from S. {MANUAL} gives SM, {STOP} gives ST, and a null, empty or NONE-only set
        // leaves S. Unlike restart, there is no JOB or RESCAN letter here.
        StringBuilder actCharBuilder = new StringBuilder("S"); //$NON-NLS-1$
        if (options != null) {
            Iterator<ISFPunchConstants.StartOptions> iter = options.iterator();
            // Iterates in declaration order, as in the other two helpers.
            while (iter.hasNext()) {
                ISFPunchConstants.StartOptions option = iter.next();
                switch (option) {
                case NONE:
                    // do nothing;
                    break;
                case AUTO:
                    actCharBuilder.append("A"); //$NON-NLS-1$
                    break;
                case DEBUG:
                    actCharBuilder.append("D"); //$NON-NLS-1$
                    break;
                case MANUAL:
                    actCharBuilder.append("M"); //$NON-NLS-1$
                    break;
                case STOP:
                    actCharBuilder.append("T"); //$NON-NLS-1$
                    break;
                case DEBUGOFF:
                    actCharBuilder.append("X"); //$NON-NLS-1$
                    break;
                }
            }
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getStartOptionsActChar", actCharBuilder); //$NON-NLS-1$
        }

        return actCharBuilder.toString();
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        // Built from the same three keys the getters read, in devname, status, unit order.
        StringBuilder sb = new StringBuilder();

        appendToString(sb, "devname"); //$NON-NLS-1$
        appendToString(sb, "status"); //$NON-NLS-1$
        appendToString(sb, "unit"); //$NON-NLS-1$

        // delete trailing separator
        if (sb.length() > 0) {
            // The length check above keeps deleteCharAt from being called with index -1 on an
            // empty builder, which would throw StringIndexOutOfBoundsException.
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Returns a new array with the input value appended to the input array
     * 
     * @param value
     *            The value to be appended to the array
     * @param array
     *            The array to which the value will be appended
     * 
     * @return Returns a new array containing the input array with the input
     *         value appended, or null if the input array is null.
     */
    private String[] appendArray(String value, String[] array) {
        // A null input returns null through the else branch; otherwise the result is always one
        // element longer than the input.
        String[] newArray = null;

        if (array != null) {
            // Arrays.copyOf makes a new array whose extra last slot starts as null and is then
            // filled, leaving the caller's array untouched. An empty array becomes a one-element
            // array holding only value, so {} with NP gives {NP}.
            newArray = Arrays.copyOf(array, array.length + 1);
            newArray[newArray.length - 1] = value;
        }
        else {
            newArray = array;
        }

        return newArray;
    }
}
