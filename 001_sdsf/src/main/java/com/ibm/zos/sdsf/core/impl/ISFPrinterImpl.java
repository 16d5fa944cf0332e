/*
 * Wraps one printer row and turns each printer operation into a short action string that the base
 * class submits. Every operation method follows the same path: an optional FINER entry trace,
 * building the action text from its arguments, passing it with an optional list of further
 * printers to buildAction, running that through doAction, then tracing the return code and handing
 * it back. Overloads only fill in defaults (flags false, options NONE, item list null) and
 * delegate to the fullest form. The request...PropertyChange methods instead add a name/value pair
 * describing the action to caller-supplied arrays and go through requestPropertyChange. get()
 * refreshes the row through a controller bound to this object's command.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFPrinter;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.BackSpaceOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.CallOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.CancelOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.ForwardSpaceOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.RestartOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.StartOptions;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents a printer and is the base object for working with printers.
 * 
 * <br>
 * <br>
 * <b>Printer Properties:</b>
 * <table border="1"> <tr><th>Property Name</th><th>Type</th><th>Description</th></tr> <tr><td> devname </td><td>String</td><td>printer name</td></tr> <tr><td> status </td><td>String</td><td>printer status</td></tr> <tr><td> unit </td><td>String</td><td>the UCB address of the printer</td></tr> 
 * </table>
 */
@Version("%I%")
@Copyright(
    value = "LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFPrinterImpl extends ISFBaseImpl implements ISFPrinter {

    /** The sdsf command. */
    protected static final String PR_COMMAND = "PR";

    /**
     * Package name, used as the logger name, so every class that asks for this same name shares
     * one logger and its level.
     */
    private static final String PNAME = ISFPrinterImpl.class.getPackage().getName();

    /**
     * Fully qualified class name, passed as the source class in every entering and exiting trace
     * record.
     */
    private static final String CNAME = ISFPrinterImpl.class.getName();

    /**
     * Shared trace logger; each method checks isLoggable(FINER) before tracing, so argument arrays
     * are only built when the record will be kept.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Column that the base class treats as the fixed field for printer rows; it is set once in the
     * constructor.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "DEVNAME";

    /**
     * Initializes a new instance of {@link ISFPrinterImpl}.
     */
    public ISFPrinterImpl() {
        // get() reads the command back through getSDSFCommand() to configure its controller, so
        // the command has to be set here before any refresh.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        setSDSFCommand(PR_COMMAND);
    }

    /**
     * The name of the device.
     * 
     * @return the devName
     */
    public final String getDevName() {
        // Reads the property by its lower-case key; toString() uses the same three keys, devname,
        // status and unit.
        return getValue("devname");
    }

    /**
     * The current status of the device.
     * 
     * @return the status
     */
    public final String getStatus() {
        return getValue("status");
    }

    /**
     * The UCB address of the printer.
     * 
     * @return the unit
     */
    public final String getUnit() {
        return getValue("unit");
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#backSpace(int)
     */
    public final int backSpace(final int i) {
        // Delegation chain: count only, then isPost false, then option NONE, then a null item
        // list; all the work happens in the four-argument form.
        return backSpace(i, false);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#backSpace(int, boolean)
     */
    public final int backSpace(final int i, final boolean isPost) {
        return backSpace(i, isPost, BackSpaceOptions.NONE);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#backSpace(int, boolean, com.ibm.zos.sdsf.core.
     * ISFPrinterConstants.BackSpaceOptions)
     */
    public final int backSpace(final int i, final boolean isPost, final BackSpaceOptions option) {
        return backSpace(i, isPost, option, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#backSpace(int, boolean, com.ibm.zos.sdsf.core.
     * ISFPrinterConstants.BackSpaceOptions, java.util.List<ISFPrinter>)
     */
    public final int backSpace(final int i, final boolean isPost, final BackSpaceOptions option, final List<ISFPrinter> items) {
        // Only isPost and option go into the entry record; the count i is not traced.
        if (trc.isLoggable(Level.FINER)) {
            Object[] oa = new Object[] {
                isPost, option
            };
            trc.entering(CNAME, "backspace", oa);
        }
        // Action text starts with B. A nonzero count is appended as signed decimal text, and the P
        // suffix is added only together with a count. So backSpace(0, true) sends plain B, while
        // backSpace(5, true) sends B5P.
        StringBuilder sb = new StringBuilder();
        sb.append("B");
        if (i != 0) {
            sb.append(i);
            if (isPost) {
                sb.append("P");
            }
        }
        // A null option behaves like NONE. CKPT and NOTE put a comma before their letter only when
        // something follows the B (length above 1): backSpace(5, true, CKPT) gives B5P,C and
        // backSpace(0, false, NOTE) gives BN. DATASET appends D with no comma in either case, so
        // backSpace(3, false, DATASET) gives B3D.
        if (option != null) {
            switch (option) {
            case CKPT:
                if (sb.length() > 1) sb.append(",");
                sb.append("C");
                break;
            case DATASET:
                sb.append("D");
                break;
            case NOTE:
                if (sb.length() > 1) sb.append(",");
                sb.append("N");
                break;
            default:
                // do nothing
                break;
            }
        }
        // buildAction combines the action text with the optional item list, and doAction runs it;
        // the return code is passed back unchanged.
        int rc = doAction(buildAction(sb.toString(), items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "backspace", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#call()
     */
    public final int call() {
        // EnumSet.of(NONE) maps to the bare X prefix, because NONE falls to the default branch of
        // getCallOptionsActChar.
        return call(EnumSet.of(CallOptions.NONE));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#call(java.util.EnumSet)
     */
    public final int call(final EnumSet<CallOptions> options) {
        return call(options, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#call(java.util.EnumSet, java.util.List)
     */
    public final int call(final EnumSet<CallOptions> options, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            // The option set itself is traced here, not the resulting letters;
            // getCallOptionsActChar traces its own result.
            trc.entering(CNAME, "call", options);
        }
        // Action text is X plus one letter per option, as built by getCallOptionsActChar; the same
        // text becomes the property value in requestCallPropertyChange.
        String s = getCallOptionsActChar(options);
        int rc = doAction(buildAction(s, items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "call", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#cancel()
     */
    public final int cancel() {
        return cancel(CancelOptions.NONE);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#cancel(com.ibm.zos.sdsf.core.ISFPrinterConstants.
     * CancelOptions)
     */
    public final int cancel(final CancelOptions option) {
        return cancel(option, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#cancel(com.ibm.zos.sdsf.core.ISFPrinterConstants.
     * CancelOptions, java.util.List<ISFPrinter>)
     */
    public final int cancel(final CancelOptions option, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "cancel", option);
        }
        // Default text is C, which is kept for a null option; NONE and any option not listed also
        // fall to the default branch and give C. Each other option replaces the text with a
        // two-letter form rather than appending to it.
        String s = "C";
        if (option != null) {
            switch (option) {
            case GROUP:
                s = "CG";
                break;
            case JOB:
                s = "CJ";
                break;
            case POSITION:
                s = "CP";
                break;
            case STOP:
                s = "CT";
                break;
            default:
                s = "C";
                break;
            }
        }
        int rc = doAction(buildAction(s, items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "cancel", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#display(boolean)
     */
    public final int display(final boolean isLong) {
        return display(isLong, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#display(boolean, java.util.List<ISFPrinter>)
     */
    public final int display(final boolean isLong, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display", isLong);
        }
        // isLong selects DL instead of D.
        String s = "D";
        if (isLong) {
            s = "DL";
        }
        int rc = doAction(buildAction(s, items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#fail(boolean)
     */
    public final int fail(final boolean isLast) {
        return fail(isLast, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#fail(boolean, java.util.List<ISFPrinter>)
     */
    public final int fail(final boolean isLast, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "fail", isLast);
        }
        // isLast selects LD instead of L.
        String s = "L";
        if (isLast) {
            s = "LD";
        }
        int rc = doAction(buildAction(s, items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "fail", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#forceFSS()
     */
    public final int forceFSS() {
        return forceFSS(null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#forceFSS(java.util.List<ISFPrinter>)
     */
    public final int forceFSS(final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "forceFSS");
        }
        // Fixed single-letter action K; no argument shapes it.
        int rc = doAction(buildAction("K", items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "forceFSS", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#forwardSpace(int)
     */
    public final int forwardSpace(final int i) {
        // Same delegation chain as backSpace: isPage false, option NONE, null item list.
        return forwardSpace(i, false);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#forwardSpace(int, boolean)
     */
    public final int forwardSpace(final int i, final boolean isPage) {
        return forwardSpace(i, isPage, ForwardSpaceOptions.NONE);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#forwardSpace(int, boolean,
     * com.ibm.zos.sdsf.core.ISFPrinterConstants.ForwardSpaceOptions)
     */
    public final int forwardSpace(final int i, final boolean isPage, final ForwardSpaceOptions option) {
        return forwardSpace(i, isPage, option, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#forwardSpace(int, boolean,
     * com.ibm.zos.sdsf.core.ISFPrinterConstants.ForwardSpaceOptions, java.util.List<ISFPrinter>)
     */
    public final int forwardSpace(final int i, final boolean isPage, final ForwardSpaceOptions option, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            Object[] oa = new Object[] {
                isPage, option
            };
            trc.entering(CNAME, "forwardSpace", oa);
        }
        // Built the same way as backSpace, with F as the first letter: forwardSpace(10, true)
        // gives F10P, forwardSpace(0, true) ignores the page flag and gives F, and forwardSpace(2,
        // false, NOTE) gives F2,N.
        StringBuilder sb = new StringBuilder();
        sb.append("F");
        if (i != 0) {
            sb.append(i);
            if (isPage) {
                sb.append("P");
            }
        }
        // DATASET again appends D without a comma, even after a count and P, so forwardSpace(4,
        // true, DATASET) gives F4PD.
        if (option != null) {
            switch (option) {
            case CKPT:
                if (sb.length() > 1) sb.append(",");
                sb.append("C");
                break;
            case DATASET:
                sb.append("D");
                break;
            case NOTE:
                if (sb.length() > 1) sb.append(",");
                sb.append("N");
                break;
            default:
                // do nothing
                break;
            }
        }
        int rc = doAction(buildAction(sb.toString(), items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "forwardSpace", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#halt()
     */
    public final int halt() {
        return halt(null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#halt(java.util.List)
     */
    public final int halt(final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "halt");
        }
        // Fixed action Z; halt, interrupt, repeat and stop differ only in their single letter (Z,
        // I, N and P).
        int rc = doAction(buildAction("Z", items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "halt", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#interrupt()
     */
    public final int interrupt() {
        return interrupt(null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#interrupt(java.util.List<ISFPrinter>)
     */
    public final int interrupt(final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "interrupt");
        }
        int rc = doAction(buildAction("I", items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "interrupt", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#repeat()
     */
    public final int repeat() {
        return repeat(null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#repeat(java.util.List<ISFPrinter>)
     */
    public final int repeat(final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "repeat");
        }
        int rc = doAction(buildAction("N", items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "repeat", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#restart()
     */
    public final int restart() {
        // Starts from EnumSet.of(NONE), which produces just the E prefix.
        return restart(EnumSet.of(RestartOptions.NONE));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#restart(java.util.EnumSet)
     */
    public final int restart(final EnumSet<RestartOptions> options) {
        return restart(options, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#restart(java.util.EnumSet, java.util.List)
     */
    public final int restart(final EnumSet<RestartOptions> options, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "restart", options);
        }
        // Action text is E plus the option letters from getRestartOptionsActChar.
        String s = getRestartOptionsActChar(options);
        int rc = doAction(buildAction(s, items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "restart", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#start()
     */
    public final int start() {
        // EnumSet.of(NONE) produces just the S prefix.
        return start(EnumSet.of(StartOptions.NONE));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#start(java.util.EnumSet)
     */
    public final int start(final EnumSet<StartOptions> options) {
        return start(options, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#start(java.util.EnumSet, java.util.List)
     */
    public final int start(final EnumSet<StartOptions> options, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "start", options);
        }
        // Action text is S plus the option letters from getStartOptionsActChar.
        String s = getStartOptionsActChar(options);
        int rc = doAction(buildAction(s, items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "start", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#stop()
     */
    public final int stop() {
        return stop(null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#stop(java.util.List)
     */
    public final int stop(final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "stop");
        }
        int rc = doAction(buildAction("P", items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "stop", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#vary(boolean)
     */
    public final int vary(final boolean isOnline) {
        return vary(isOnline, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#vary(boolean, java.util.List<ISFPrinter>)
     */
    public final int vary(final boolean isOnline, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "vary", isOnline);
        }
        // Passing true keeps V; passing false selects VF.
        String s = "V";
        if (!isOnline) {
            s = "VF";
        }
        int rc = doAction(buildAction(s, items));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "vary", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#get()
     */
    public final ISFPrinter get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        // Each call creates a new controller. The controller gets this object as its primary base
        // and the same command this object was set up with, then runs against this object's
        // runner. The printer the controller returns is passed back unchanged.
        ISFPrinterController controller = new ISFPrinterController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(this.getSDSFCommand());
        ISFPrinter printer = controller.get(getRunner());
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return printer;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestCallPropertyChange(java.lang.String[],
     * java.lang.String[])
     */
    public final int requestCallPropertyChange(final String[] propertyNames, final String[] propertyValues) {
        // Defaults to EnumSet.of(NONE), so the value added to the arrays is the bare X prefix.
        return requestCallPropertyChange(EnumSet.of(CallOptions.NONE), propertyNames, propertyValues);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestCallPropertyChange(java.lang.String[],
     * java.lang.String[], java.util.List<ISFPrinter>)
     */
    public final int requestCallPropertyChange(final String[] propertyNames, final String[] propertyValues, final List<ISFPrinter> items) {
        return requestCallPropertyChange(EnumSet.of(CallOptions.NONE), propertyNames, propertyValues, items);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestCallPropertyChange(java.util.EnumSet,
     * java.lang.String[], java.lang.String[])
     */
    public final int requestCallPropertyChange(final EnumSet<CallOptions> options, final String[] propertyNames, final String[] propertyValues) {
        return requestCallPropertyChange(options, propertyNames, propertyValues, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestCallPropertyChange(java.util.EnumSet,
     * java.lang.String[], java.lang.String[], java.util.List<ISFPrinter>)
     */
    public final int requestCallPropertyChange(final EnumSet<CallOptions> options, final String[] propertyNames, final String[] propertyValues, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "requestCallPropertyChange", options);
        }

        // Each array gets one more entry: NP at the end of the names and the call option text at
        // the end of the values. Names {a} and values {1} with option RESCHED are submitted as
        // names {a, NP} and values {1, XR}. The two arrays are extended independently, so a null
        // array stays null and gains no entry while the other still does.
        String pn[] = appendArray("NP", propertyNames);
        String pv[] = appendArray(getCallOptionsActChar(options), propertyValues);

        // requestPropertyChange receives the extended copies; the caller's arrays keep their
        // length and content because appendArray works on a copy.
        int rc = requestPropertyChange(pn, pv, items);

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "requestCallPropertyChange", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestRestartPropertyChange(java.lang.String[],
     * java.lang.String[])
     */
    public final int requestRestartPropertyChange(final String[] propertyNames, final String[] propertyValues) {
        // Defaults to EnumSet.of(NONE), so the value added after NP is just E.
        return requestRestartPropertyChange(EnumSet.of(RestartOptions.NONE), propertyNames, propertyValues);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestRestartPropertyChange(java.lang.String[],
     * java.lang.String[], java.util.List<ISFPrinter>)
     */
    public final int requestRestartPropertyChange(final String[] propertyNames, final String[] propertyValues, final List<ISFPrinter> items) {
        return requestRestartPropertyChange(EnumSet.of(RestartOptions.NONE), propertyNames, propertyValues, items);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestRestartPropertyChange(java.util.EnumSet,
     * java.lang.String[], java.lang.String[])
     */
    public final int requestRestartPropertyChange(final EnumSet<RestartOptions> options, final String[] propertyNames, final String[] propertyValues) {
        return requestRestartPropertyChange(options, propertyNames, propertyValues, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestRestartPropertyChange(java.util.EnumSet,
     * java.lang.String[], java.lang.String[], java.util.List<ISFPrinter>)
     */
    public final int requestRestartPropertyChange(final EnumSet<RestartOptions> options, final String[] propertyNames, final String[] propertyValues, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "requestRestartPropertyChange", options);
        }

        // Same pairing as the call form, with the restart text (E plus letters) as the value that
        // matches NP.
        String pn[] = appendArray("NP", propertyNames);
        String pv[] = appendArray(getRestartOptionsActChar(options), propertyValues);

        int rc = requestPropertyChange(pn, pv, items);

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "requestRestartPropertyChange", rc);
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestStartPropertyChange(java.lang.String[],
     * java.lang.String[])
     */
    public final int requestStartPropertyChange(final String[] propertyNames, final String[] propertyValues) {
        // Defaults to EnumSet.of(NONE), so the value added after NP is just S.
        return requestStartPropertyChange(EnumSet.of(StartOptions.NONE), propertyNames, propertyValues);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestStartPropertyChange(java.lang.String[],
     * java.lang.String[], java.util.List<ISFPrinter>)
     */
    public final int requestStartPropertyChange(final String[] propertyNames, final String[] propertyValues, final List<ISFPrinter> items) {
        return requestStartPropertyChange(EnumSet.of(StartOptions.NONE), propertyNames, propertyValues, items);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestStartPropertyChange(java.util.EnumSet,
     * java.lang.String[], java.lang.String[])
     */
    public final int requestStartPropertyChange(final EnumSet<StartOptions> options, final String[] propertyNames, final String[] propertyValues) {
        return requestStartPropertyChange(options, propertyNames, propertyValues, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFPrinter#requestStartPropertyChange(java.util.EnumSet,
     * java.lang.String[], java.lang.String[], java.util.List<ISFPrinter>)
     */
    public final int requestStartPropertyChange(final EnumSet<StartOptions> options, final String[] propertyNames, final String[] propertyValues, final List<ISFPrinter> items) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "requestStartPropertyChange", options);
        }

        // Same pairing again, with the start text (S plus letters) as the value that matches NP.
        String pn[] = appendArray("NP", propertyNames);
        String pv[] = appendArray(getStartOptionsActChar(options), propertyValues);

        int rc = requestPropertyChange(pn, pv, items);

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "requestStartPropertyChange", rc);
        }
        return rc;
    }

    /**
     * Determines the character that represents the call options attribute.
     * 
     * @param options to translate.
     * @return character representation for the properties.
     */
    private String getCallOptionsActChar(EnumSet<CallOptions> options) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getCallOptionsActChar", options);
        }
        // The X prefix is always present, so a null or empty set, or one holding only NONE, yields
        // X. Letters follow in the set's iteration order, which for an EnumSet is the enum's
        // declaration order, not the order the caller listed them. EnumSet.of(RESCHED) gives XR,
        // and because DEBUGOFF also maps to X, EnumSet.of(DEBUGOFF) gives XX.
        StringBuilder sb = new StringBuilder();
        sb.append("X");
        if (options != null) {
            Iterator<CallOptions> i = options.iterator();
            while (i.hasNext()) {
                CallOptions c = i.next();
                switch (c) {
                case DEBUG:
                    sb.append("D");
                    break;
                case DEBUGOFF:
                    sb.append("X");
                    break;
                case RESCHED:
                    sb.append("R");
                    break;
                case STOP:
                    sb.append("T");
                    break;
                default:
                    // do nothing
                    break;
                }
            }
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getCallOptionsActChar", sb);
        }
        return sb.toString();
    }

    /**
     * Determines the character that represents the restart options attribute.
     * 
     * @param options to translate.
     * @return character representation for the properties.
     */
    private String getRestartOptionsActChar(EnumSet<RestartOptions> options) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getRestartOptionsActChar", options);
        }
        // The buffer is local to this call, so StringBuffer gives the same result as the
        // StringBuilder used in the sibling methods. The prefix is E: EnumSet.of(AUTO) gives EA,
        // EnumSet.of(RELOAD) gives EL, and null or NONE gives just E.
        StringBuffer sb = new StringBuffer();
        sb.append("E");
        if (options != null) {
            Iterator<RestartOptions> i = options.iterator();
            while (i.hasNext()) {
                RestartOptions c = i.next();
                switch (c) {
                case AUTO:
                    sb.append("A");
                    break;
                case DEBUG:
                    sb.append("D");
                    break;
                case DEBUGOFF:
                    sb.append("X");
                    break;
                case HOLD:
                    sb.append("H");
                    break;
                case JOB:
                    sb.append("J");
                    break;
                case MANUAL:
                    sb.append("M");
                    break;
                case RELOAD:
                    sb.append("L");
                    break;
                case RESCAN:
                    sb.append("R");
                    break;
                case STOP:
                    sb.append("T");
                    break;
                default:
                    // do nothing
                    break;
                }
            }
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getRestartOptionsActChar", sb);
        }
        return sb.toString();
    }

    /**
     * Determines the character that represents the start options attribute.
     * 
     * @param options to translate.
     * @return character representation for the properties.
     */
    private String getStartOptionsActChar(EnumSet<StartOptions> options) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getStartOptionsActChar", options);
        }
        // The prefix is S: EnumSet.of(MANUAL) gives SM, and null or NONE gives S. The letters
        // overlap the restart mapping (A, D, X, M, T), but this mapping has no H, J, L or R.
        StringBuilder sb = new StringBuilder();
        sb.append("S");
        if (options != null) {
            Iterator<StartOptions> i = options.iterator();
            while (i.hasNext()) {
                StartOptions c = i.next();
                switch (c) {
                case AUTO:
                    sb.append("A");
                    break;
                case DEBUG:
                    sb.append("D");
                    break;
                case DEBUGOFF:
                    sb.append("X");
                    break;
                case MANUAL:
                    sb.append("M");
                    break;
                case STOP:
                    sb.append("T");
                    break;
                default:
                    // do nothing
                    break;
                }
            }
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getStartOptionsActChar", sb);
        }
        return sb.toString();
    }

    /**
     * Method for appending the SDSF command to the end of the array.
     * 
     * @param action Action to perform
     * @param array The content of the array
     * @return a copy of the array with the action appended, or null if the array is null
     */
    private String[] appendArray(final String action, final String[] array) {
        // A null array comes back as null and the action is dropped. Otherwise Arrays.copyOf makes
        // an array one slot longer and the action fills the new last slot, so {"a", "b"} with NP
        // becomes {"a", "b", "NP"}, and the input array is left as it was.
        String[] normArray = array;
        if (array != null) {
            normArray = Arrays.copyOf(array, array.length + 1);
            normArray[normArray.length - 1] = action;
        }
        return normArray;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.impl.ISFBaseImpl#toString()
     */
    @Override
    public final String toString() {
        // Appends the three properties in the order devname, status, unit. If anything was
        // written, it then drops the final character that appendToString left at the end; with
        // nothing written the result is an empty string.
        StringBuilder sb = new StringBuilder();
        appendToString(sb, "devname");
        appendToString(sb, "status");
        appendToString(sb, "unit");
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
