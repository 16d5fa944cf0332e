package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFPrintDatasetSettings;
import com.ibm.zos.sdsf.core.ISFPrintFileSettings;
import com.ibm.zos.sdsf.core.ISFPrintSysoutSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the ISFJobDataSet interface.
 *
 * @see com.ibm.zos.sdsf.core.ISFJobDataSet
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. ALL RIGHTS RESERVED.")
public class ISFJobDataSetImpl extends ISFBaseImpl implements ISFJobDataSet {
    private static final String PNAME = ISFJobDataSetImpl.class.getPackage().getName();
    private static final String CNAME = ISFJobDataSetImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * DDNAME is the fixed-field key the base uses to locate this object's row in the column map.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "DDNAME";

    /**
     * Constructor without parameters
     */
    public ISFJobDataSetImpl()
    {
        // Need to let the base know what the primary key is for the column map
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    }

    //  ISFJobDataSet interface methods.
    //
    //////////////////////////////////////////////////////////////////////////////////////////////
    //
    public final String getDDName()
    {
        return getValue("ddname");
    }

    /**
     * Reads the lower-case dsname column of this object's row.
     */
    public final String getDSName()
    {
        return getValue("dsname");
    }

    /*
     *  Add any implementations that are unique to this class
     */
    /**
     * Issues the browse primary command against this data set.
     *
     * @return
     *      The return code from the call.
     */
    public final int browse()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browse");
        int rc = doCommand(buildBrowseString());
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browse", rc);
        return rc;
    }

    /**
     * Issues the browse primary command with the JCL option against this data set.
     *
     * @return
     *      The return code from the call.
     */
    public final int browseJCL()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browseJCL");
        // Browses with the JCL option. Otherwise it is the same as browse().
        int rc = doCommand(buildBrowseString(BrowseOptions.JCL));
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browseJCL", rc);
        return rc;
    }

    /**
     * Browse the allocation of this JobDataSet
     *
     * @return
     *      The return code from the call.
     */
    public final int browseAllocate()
    {
        // A null list means the action applies only to this object. The list overloads accept
        // other data sets to act on as well.
        return browseAllocate(null);
    }

    /**
     * Browse the allocation of the JobDataSet objects in the list
     *
     * @param jobDatasetList
     *      A List of ISFJobDataSet objects to perform the command on.
     *
     * @return
     *      The return code from the call.
     */
    public final int browseAllocate(List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browseAllocate");
        // Each action method passes its own action code to buildAction. Changing the code changes
        // the command SDSF runs.
        int rc = doAction(buildAction("SA", jobDatasetList));
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browseAllocate", rc);
        return rc;
    }

    /**
     * Cancels ONLY THIS JOB DATASET!
     *
     * @return
     *      The return code from the call.
     */
    public final int cancel()
    {
        // A null list limits the cancel to this object.
        return cancel(null);
    }

    /**
     * Cancels ONLY JOB DATASETS in the list
     *
     * @param jobDatasetList
     *      A List of ISFJobDataSet objects to perform the command on.
     *
     * @return
     *      The return code from the call.
     */
    public final int cancel(List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "cancel");
        int rc = doAction(buildAction("C", jobDatasetList));
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "cancel", rc);
        return rc;
    }

    /**
     * Holds this job data set.
     *
     * @return
     *      The return code from the call.
     */
    public final int hold()
    {
        // A null list limits the hold to this object.
        return hold(null);
    }

    /**
     * Holds the job data sets in the list.
     *
     * @param jobDatasetList
     *      A List of ISFJobDataSet objects to perform the command on.
     *
     * @return
     *      The return code from the call.
     */
    public final int hold(List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "hold");
        int rc = doAction(buildAction("H", jobDatasetList));
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "hold", rc);
        return rc;
    }

    /**
     * Issues the XSC action against this data set.
     *
     * @param printSysoutSettings
     *          An ISFPrintSysoutSettings containing the settings for the print action.
     *
     * @return
     *      The return code from the call.
     */
    public final int print(ISFPrintSysoutSettings printSysoutSettings)
    {
        // This is the single-object print. The flag is true, so the XSC action is used, and a null
        // list means only this data set.
        return print(true, printSysoutSettings, null);
    }

    /**
     * Issues the XSC or XS action.
     *
     * @param xdcFlag
     *          If true, the XSC action is used; otherwise XS
     * @param printSysoutSettings
     *          An ISFPrintSysoutSettings containing the settings for the print action.
     * @param jobDatasetList
     *          A List of datasets on which to operate
     *
     * @return
     *      The return code from the call.
     */
    public final int print(boolean xdcFlag, ISFPrintSysoutSettings printSysoutSettings,
                    List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "print", xdcFlag);
        // The request settings come before the print settings in the array. Both are passed with
        // the action, so both sets of options reach SDSF.
        int rc = doAction( buildAction( (xdcFlag) ? "XSC" : "XS", jobDatasetList),
                        new ISFSettings[] {getRequestSettings(), printSysoutSettings});
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "print", rc);
        return rc;
    }

    /**
     * Issues the XDC action against this data set.
     *
     * @param printDatasetSettings
     *          An ISFPrintDatasetSettings containing the settings for the print action.
     *
     * @return
     *      The return code from the call.
     */
    public final int printDataset(ISFPrintDatasetSettings printDatasetSettings)
    {
        // The flag is true, so this uses XDC, and the null list means this data set alone.
        return printDataset(true, printDatasetSettings, null);
    }

    /**
     * Issues the XDC or XD action.
     *
     * @param xdcFlag
     *          If true, the XDC action is used; otherwise XD
     * @param printDatasetSettings
     *          An ISFPrintDatasetSettings containing the settings for the print action.
     *
     * @param jobDatasetList
     *          A list of ISFJobDataSet objects to perform this action on.
     *
     * @return
     *      The return code from the call.
     */
    public final int printDataset(boolean xdcFlag, ISFPrintDatasetSettings printDatasetSettings,
                    List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "printDataset", xdcFlag);
        // The request settings go first and the data set print settings second, both sent with the
        // action.
        int rc = doAction( buildAction( (xdcFlag) ? "XDC" : "XD", jobDatasetList),
                        new ISFSettings[] {getRequestSettings(), printDatasetSettings});
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "printDataset", rc);
        return rc;
    }

    /**
     * Issues the XFC action against this data set.
     *
     * @param printFileSettings
     *      An ISFPrintFileSettings containing the settings for the print action.
     *
     * @return
     *      The return code from the call.
     */
    public final int printFile(ISFPrintFileSettings printFileSettings)
    {
        // The flag is true, so this uses XFC, and the null list acts on this object only.
        return printFile(true, printFileSettings, null);
    }

    /**
     * Issues the XFC or XF action.
     *
     * @param xdcFlag
     *          If true, the XFC action is used; otherwise XF
     * @param printFileSettings
     *          An ISFPrintFileSettings containing the settings for the print action.
     * @param jobDatasetList
     *          A List of files on which to operate
     *
     * @return
     *      The return code from the call.
     */
    public final int printFile(boolean xdcFlag, ISFPrintFileSettings printFileSettings,
                    List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "printFile", xdcFlag);
        // The request settings come first, then the file print settings, and both are passed with
        // the action.
        int rc = doAction( buildAction( (xdcFlag) ? "XFC" : "XF", jobDatasetList),
                        new ISFSettings[] {getRequestSettings(), printFileSettings});
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "printFile", rc);
        return rc;
    }

    /**
     * Purge ONLY THIS JOBDATASET!
     *
     * @return
     *      The return code from the call.
     */
    public final int purge()
    {
        // A null list restricts the purge to this object.
        return purge(null);
    }

    /**
     * Purge ONLY JOBDATASET objects in the list.
     *
     * @param jobDatasetList
     *      A List of ISFJobDataSet objects to perform the command on.
     *
     * @return
     *      The return code from the call.
     */
    public final int purge(List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "purge");
        int rc = doAction(buildAction("P", jobDatasetList));
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "purge", rc);
        return rc;
    }

    /**
     * Releases ONLY THIS JOBDATASET that is held through the ISFJobDataSet.hold() method.
     *
     * @return
     *      The return code from the call.
     */
    public final int release()
    {
        // A null list restricts the release to this object.
        return release(null);
    }

    /**
     * Releases ONLY JOBDATASET objects in the list that have been held through the
     * ISFJobDataSet.hold() method
     *
     * @param jobDatasetList
     *      A List of ISFJobDataSet objects to perform the command on.
     *
     * @return
     *      The return code from the call.
     */
    public final int release(List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "release");
        int rc = doAction(buildAction("O", jobDatasetList));
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "release", rc);
        return rc;
    }

    /**
     * Spins this job data set.
     *
     * @return
     *      The return code from the call.
     */
    public final int spin()
    {
        // A null list restricts the spin to this object.
        return spin(null);
    }

    /**
     * Spins the job data sets in the list.
     *
     * @param jobDatasetList
     *      A List of ISFJobDataSet objects to perform the command on.
     *
     * @return
     *      The return code from the call.
     */
    public final int spin(List<ISFJobDataSet> jobDatasetList)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "spin");
        int rc = doAction(buildAction("W", jobDatasetList));
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "spin", rc);
        return rc;
    }

    /**
     * Gets all the information for this job dataset by invoking SDSF.
     *
     * @return
     *      An ISFJobDataSet object representing this job dataset if successful; otherwise null.
     */
    public final ISFJobDataSet get()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");

        ISFJobDataSetController ctl = new ISFJobDataSetController();
        ctl.setPrimaryBase(this);
        ctl.setPrimaryCommand(getSDSFCommand());
        ISFJobDataSet returnObj = ctl.get(getRunner());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get");
        return returnObj;
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        // Values are appended in a fixed order, each followed by a separator.
        appendToString(sb, "ddname");
        appendToString(sb, "dsname");

        // snip off the trailing separator
        //
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }
}
