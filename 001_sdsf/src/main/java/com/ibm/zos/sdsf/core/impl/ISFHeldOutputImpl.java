/*
 * Represents one held-output row and issues commands against it. Each instance carries the runner,
 * row token and column map set by ISFHeldOutputController.createInstance, and its accessors read
 * column values by lowercase name through getValue. Action methods build a string with buildAction
 * or buildBrowseString, send it through doAction or doCommand, and return that return code.
 * Navigation methods hand this object to a job data set or job step controller as primary base, so
 * the child query is scoped to this row's token. get re-reads the row through a new
 * ISFHeldOutputController. Overloads without a list delegate to the list form with null.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFHeldOutput;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFJobStep;
import com.ibm.zos.sdsf.core.ISFPrintDatasetSettings;
import com.ibm.zos.sdsf.core.ISFPrintFileSettings;
import com.ibm.zos.sdsf.core.ISFPrintSysoutSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright ACME Ltd. 2010, 2019. "
        + "Copyright Beacon Systems, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE "
        + "RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME LTD.")
@Version("%I%")
public class ISFHeldOutputImpl extends ISFBaseImpl implements ISFHeldOutput {

    // -------------------------------------------------------------------------
    // protected fields
    // -------------------------------------------------------------------------

    protected static final String H_COMMAND = "H ALL";

    // -------------------------------------------------------------------------
    // private fields
    // -------------------------------------------------------------------------

    private static final String PNAME = ISFHeldOutputImpl.class.getPackage().getName();
    private static final String CNAME = ISFHeldOutputImpl.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Passed to setFixedFieldColumnName by the constructor.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "JNAME";

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    public ISFHeldOutputImpl() {
        // Both settings are made only in this constructor, so each instance, including those built
        // by createInstance, carries H_COMMAND, the same command the controller's getData runs;
        // the navigation and refresh methods read it back through getSDSFCommand.
        this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);

        this.setSDSFCommand(H_COMMAND);
    }

    // -------------------------------------------------------------------------
    // protected/package/public methods
    // -------------------------------------------------------------------------

    //
    // Held Output data accessors
    //

    @Override
    public final String getJName() {
        return getValue("jname");
    }

    @Override
    public final String getJobID() {
        return getValue("jobid");
    }

    //
    // Held Output actions
    //

    @Override
    public final int browse() {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browse");

        // browse and browseJCL go through doCommand with a string from buildBrowseString rather
        // than through doAction; browseJCL adds BrowseOptions.JCL, and neither takes a list of
        // other rows.
        int rc = doCommand(buildBrowseString());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browse", rc);

        return rc;
    }

    @Override
    public final int browseJCL() {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browseJCL");

        int rc = doCommand(buildBrowseString(BrowseOptions.JCL));

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browseJCL", rc);

        return rc;
    }

    @Override
    public final int browseAllocate() {
        // Overloads with no list delegate with a null list, so the action string comes from
        // buildAction with only this object's details.
        return browseAllocate(null);
    }

    @Override
    public final int browseAllocate(List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browseAllocate");

        // Action codes are literal strings, SA here, C for cancel, H for hold, P for purge and A
        // for release, and the list argument goes to buildAction unchanged along with the code.
        int rc = doAction(buildAction("SA", list).toString());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browseAllocate", rc);

        return rc;
    }

    @Override
    public final int cancel() {
        return cancel(null);
    }

    @Override
    public final int cancel(List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "cancel");

        int rc = doAction(buildAction("C", list).toString());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "cancel", rc);

        return rc;
    }

    @Override
    public final int hold() {
        return hold(null);
    }

    @Override
    public final int hold(List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "hold");

        int rc = doAction(buildAction("H", list));

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "hold", rc);

        return rc;
    }

    @Override
    public final int list(boolean detail) {
        return list(detail, null);
    }

    @Override
    public final int list(boolean detail, List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "list", detail);

        // detail picks the code: true sends LL, false sends L.
        int rc = doAction(buildAction(detail ? "LL" : "L", list));

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "list", rc);

        return rc;
    }

    @Override
    public final int outputRelease(boolean skipChk) {
        return outputRelease(skipChk, null);
    }

    @Override
    public final int outputRelease(boolean skipChk, List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "outputRelease", skipChk);

        // skipChk picks the code: true sends OK, false sends O.
        int rc = doAction(buildAction(skipChk ? "OK" : "O", list));

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "outputRelease", rc);

        return rc;
    }


    @Override
    public final int print(ISFPrintSysoutSettings printinfo) {
        // The one-argument print sets skipChk to true and passes no list, so it sends XSC;
        // printDataset and printFile default the same way.
        return print(true, printinfo, null);
    }

    @Override
    public final int print(boolean skipChk, ISFPrintSysoutSettings printinfo,
            List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "print", skipChk);

        // doAction gets two settings objects in this order: the runner's request settings first,
        // then the print settings; printinfo is stored as given, with no null check here.
        ISFSettings settings_[] = new ISFSettings[2];
        settings_[0] = getRequestSettings();
        settings_[1] = printinfo;

        // skipChk true sends XSC and false sends XS; printDataset uses XDC or XD and printFile XFC
        // or XF by the same rule.
        int rc = doAction(buildAction(skipChk ? "XSC" : "XS", list), settings_);

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "print", rc);

        return rc;
    }

    @Override
    public final int printDataset(ISFPrintDatasetSettings printinfo) {
        return printDataset(true, printinfo, null);
    }

    @Override
    public final int printDataset(boolean skipChk, ISFPrintDatasetSettings printinfo,
            List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "printDataset", skipChk);

        ISFSettings settings_[] = new ISFSettings[2];
        settings_[0] = getRequestSettings();
        settings_[1] = printinfo;

        int rc = doAction(buildAction(skipChk ? "XDC" : "XD", list), settings_);

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "printDataset", rc);

        return rc;
    }

    @Override
    public final int printFile(ISFPrintFileSettings printinfo) {
        return printFile(true, printinfo, null);
    }

    @Override
    public final int printFile(boolean skipChk, ISFPrintFileSettings printinfo,
            List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "printFile", skipChk);

        ISFSettings settings_[] = new ISFSettings[2];
        settings_[0] = getRequestSettings();
        settings_[1] = printinfo;

        int rc = doAction(buildAction(skipChk ? "XFC" : "XF", list), settings_);

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "printFile", rc);

        return rc;
    }

    @Override
    public final int purge() {
        return purge(null);
    }

    @Override
    public final int purge(List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "purge");

        int rc = doAction(buildAction("P", list));

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "purge", rc);

        return rc;
    }

    @Override
    public final int release() {
        return release(null);
    }

    @Override
    public final int release(List<ISFHeldOutput> list) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "release");

        int rc = doAction(buildAction("A", list));

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "release", rc);

        return rc;
    }

    // 
    // Held Output navigational methods
    //

    @Override
    public final List<ISFJobDataSet> getJobDataSets()
            throws ISFException {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getJobDataSets");

        // A new controller scoped to this row: setPrimaryBase(this) gives it this object's token,
        // and setPrimaryCommand passes the held-output command; an ISFException from getData is
        // not caught, so it propagates and the exit trace is skipped.
        ISFJobDataSetController controller = new ISFJobDataSetController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());

        List results = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getJobDataSets");

        return results;
    }

    @Override
    public final List<ISFJobStep> getJobSteps()
            throws ISFException {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getJobSteps");

        // Same steps as getJobDataSets, using a job step controller for the child query.
        ISFJobStepController controller = new ISFJobStepController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());

        List results = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getJobSteps");

        return results;
    }

    //
    // Held Output refresh methods
    //

    @Override
    public final ISFHeldOutput get() {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");

        // Refreshes by building a new object rather than updating this one; this instance keeps
        // its old values, and the caller gets null when the host call fails or the token lookup
        // yields zero or several rows.
        ISFHeldOutputController controller = new ISFHeldOutputController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());

        ISFHeldOutput hld = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get");

        return hld;
    }

    //
    // The java.lang.Object class
    //

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();

        // Fields are appended in a fixed order, jname before jobid, by the inherited
        // appendToString.
        appendToString(buffer, "jname");
        appendToString(buffer, "jobid");

        // remove the trailing separator
        if (buffer.length() > 0) {
            // Only the last character is removed, so this strips a separator one character long;
            // the length check keeps an object with no appended text at an empty string instead of
            // throwing StringIndexOutOfBoundsException.
            buffer.deleteCharAt(buffer.length() - 1);
        }

        return buffer.toString();
    }

} // ISFHeldOutputImpl
