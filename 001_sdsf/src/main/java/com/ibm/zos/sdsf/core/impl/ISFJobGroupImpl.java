/*
 * Represents one job group row and turns each operation on it into a host request. Accessors read
 * named columns through the inherited getValue. Each action method picks an action code, builds
 * the request with buildAction from that code and an optional list of other job groups, and runs
 * it with doAction; browse methods use buildBrowseString and doCommand instead. The print variants
 * also pass the request settings together with the caller's print settings. Navigation methods and
 * get create a controller, give it this object and its command, and run it through this object's
 * runner, so the constructor's command must already be set.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFJobDependency;
import com.ibm.zos.sdsf.core.ISFJobGroup;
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
 * JobGroup implementation class.
 *
 * @version %I%
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJobGroupImpl
    extends ISFBaseImpl
    implements ISFJobGroup
{

    /** Declare SDSF command. */
    protected static final String JG_COMMAND = "JG";

    private static final String PNAME = ISFJobGroupImpl.class.getPackage().getName();
    private static final String CNAME = ISFJobGroupImpl.class.getName();
    /**
     * The logger is shared by the whole package, and CNAME labels each entering and exiting trace;
     * every entering trace except release's runs only when FINER is enabled, so tracing costs
     * nothing otherwise.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * The constructor passes this column name to setFixedFieldColumnName.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "JOBGROUP";


    /**
     * Constructor.
     */
    public ISFJobGroupImpl()
    {
        // Set the fixed field name.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // The stored command is what getSDSFCommand returns, and getJobDataSets,
        // getJobDependencies and get hand it to their controllers as the primary command.
        setSDSFCommand(JG_COMMAND);
    }

    /*
     * Public entry methods. (ISFJobGroup)
     */

    /**
     * @return the jobgroupname
     */
    @Override
    public final String getJobGroupName()
    {
        // The value comes from the inherited column lookup under the key "jobgroup", so the result
        // depends on what the base class's value map holds for that key.
        return getValue("jobgroup");
    }

    /**
     * @return the jobgroupID
     */
    @Override
    public final String getJobGroupID()
    {
        // Looks up the column key "jobgrpid" the same way getJobGroupName looks up "jobgroup".
        return getValue("jobgrpid");
    }

    /**
     * Calls buildBrowseString with no options and runs the result through doCommand rather than
     * doAction; doCommand's return code is passed back unchanged.
     */
    @Override
    public final int browse()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browse");
        int rc = 0;
        // Build the SDSF command.
        String command = buildBrowseString();
        // Run the command.
        rc = doCommand(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browse", rc);
        return rc;
    }

    /**
     * Differs from browse only in passing BrowseOptions.JCL to buildBrowseString.
     */
    @Override
    public final int browseJCL()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browseJCL");
        int rc = 0;
        // Build the SDSF command.
        String command = buildBrowseString(BrowseOptions.JCL);
        // Run the command.
        rc = doCommand(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browseJCL", rc);
        return rc;
    }

    @Override
    public final int browseAllocate()
    {
        // Delegate to overloaded method.
        return browseAllocate(null);
    }

    /**
     * Sends the action code "SA"; the list, which is null when called from the no-argument form,
     * is passed to buildAction unchanged, so how a null or empty list is treated is up to
     * buildAction.
     */
    @Override
    public final int browseAllocate(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "browseAllocate");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("SA", jobGroups);
        // Run the command.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "browseAllocate", rc);
        return rc;
    }

    @Override
    public final int cancel()
    {
        // Delegate to overloaded method.
        return cancel(false);
    }

    @Override
    public final int cancel(boolean checkpoint)
    {
        // Delegate to overloaded method.
        return cancel(checkpoint, null);
    }

    /**
     * The flag selects the action code, for example cancel() becomes cancel(false, null) and sends
     * "C", while cancel(true) sends "CP"; both variants go through the same buildAction and
     * doAction path.
     */
    @Override
    public final int cancel(boolean checkpoint, List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "cancel", checkpoint);
        int rc = 0;
        // Set the command param.
        String act = (checkpoint) ? "CP" : "C";
        // Build the SDSF command.
        String command = buildAction(act, jobGroups);
        // The return code from doAction is returned as is, with no check here for failure.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "cancel", rc);
        return rc;
    }

    @Override
    public final int display(boolean longForm)
    {
        // Delegate to the overloaded method.
        return display(longForm, null);
    }

    /**
     * longForm true sends "DL" and false sends "D"; display(longForm) forwards a null list.
     */
    @Override
    public final int display(boolean longForm, List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "display");
        int rc = 0;
        // Set the command param.
        String act = (longForm) ? "DL" : "D";
        // Build the SDSF command.
        String command = buildAction(act, jobGroups);
        // Run the command.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "display", rc);
        return rc;
    }

    @Override
    public final int displayInError()
    {
        // Delegate to overloaded method.
        return displayInError(null);
    }

    /**
     * Sends action code "DE" for this job group and any listed ones.
     */
    @Override
    public final int displayInError(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "displayInError");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("DE", jobGroups);
        // Run the command.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "displayInError", rc);
        return rc;
    }


    @Override
    public final int displayJobs()
    {
        // Delegate to overloaded method.
        return displayJobs(null);
    }

    /**
     * Sends action code "DJ".
     */
    @Override
    public final int displayJobs(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "displayJobs");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("DJ", jobGroups);
        // Run the command.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "displayJobs", rc);
        return rc;
    }


    @Override
    public final int displayJobGroupNetwork()
    {
        // Delegate to overloaded method.
        return displayJobGroupNetwork(null);
    }

    /**
     * Sends action code "DN".
     */
    @Override
    public final int displayJobGroupNetwork(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "displayJobGroupNetwork");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("DN", jobGroups);
        // Run the command.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "displayJobGroupNetwork", rc);
        return rc;
    }

    @Override
    public final int displayJobGroupDependencies()
    {
        // Delegate to overloaded method.
        return displayJobGroupDependencies(null);
    }

    /**
     * Sends action code "DP".
     */
    @Override
    public final int displayJobGroupDependencies(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "displayJobGroupDependencies");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("DP", jobGroups);
        // Run the command.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "displayJobGroupDependencies", rc);
        return rc;
    }


    @Override
    public final int hold()
    {
        // Delegate to overloaded method.
        return hold(null);
    }

    /**
     * Sends action code "H".
     */
    @Override
    public final int hold(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "hold");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("H", jobGroups);
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "hold", rc);
        return rc;
    }

    /**
     * The one-argument form always passes complete as true, so it sends "XSC", and it passes no
     * other job groups.
     */
    @Override
    public final int print(ISFPrintSysoutSettings printSettings)
    {
        // Delegate to overloaded method.
        return print(true, printSettings, null);
    }

    /**
     * complete true sends "XSC" and false sends "XS"; the print settings travel in the settings
     * array, not in the action string.
     */
    @Override
    public final int print(boolean complete, ISFPrintSysoutSettings printSettings,
        List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "print", complete);
        int rc = 0;
        // Set the command param.
        String act = (complete) ? "XSC" : "XS";
        // Build the SDSF command.
        String command = buildAction(act, jobGroups);
        // Request settings come first and the caller's print settings second, and doAction
        // receives both in this order.
        ISFSettings[] allSettings =
        { getRequestSettings(), printSettings };
        // Run the command.
        rc = doAction(command, allSettings);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "print", rc);
        return rc;
    }

    /**
     * Passes complete as true, so the action code is "XDC".
     */
    @Override
    public final int printDataset(ISFPrintDatasetSettings printSettings)
    {
        // Delegate to overloaded method.
        return printDataset(true, printSettings, null);
    }

    /**
     * complete true sends "XDC" and false sends "XD".
     */
    @Override
    public final int printDataset(boolean complete, ISFPrintDatasetSettings printSettings,
        List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "printDataset", complete);
        int rc = 0;
        // Set the command param.
        String act = (complete) ? "XDC" : "XD";
        // Build the SDSF command.
        String command = buildAction(act, jobGroups);
        // Same two-element settings array as print, holding request settings and then the data set
        // print settings.
        ISFSettings[] allSettings =
        { getRequestSettings(), printSettings };
        // Run the command.
        rc = doAction(command, allSettings);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "printDataset", rc);
        return rc;
    }

    /**
     * Passes complete as true, so the action code is "XFC".
     */
    @Override
    public final int printFile(ISFPrintFileSettings printSettings)
    {
        // Delegate to overloaded method.
        return printFile(true, printSettings, null);
    }

    /**
     * complete true sends "XFC" and false sends "XF".
     */
    @Override
    public final int printFile(boolean complete, ISFPrintFileSettings printSettings,
        List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "printFile", complete);
        int rc = 0;
        // Set the command param.
        String act = (complete) ? "XFC" : "XF";
        // Build the SDSF command.
        String command = buildAction(act, jobGroups);
        // Same two-element settings array, holding request settings and then the file print
        // settings.
        ISFSettings[] allSettings =
        { getRequestSettings(), printSettings };
        // Run the command.
        rc = doAction(command, allSettings);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "printFile", rc);
        return rc;
    }

    @Override
    public final int purge()
    {
        // Delegate to overloaded method.
        return purge(null);
    }

    /**
     * Sends action code "P".
     */
    @Override
    public final int purge(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "purge");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("P", jobGroups);
        // Run the command.
        rc = doAction(command);
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "purge", rc);
        return rc;
    }

    @Override
    public final int release()
    {
        // Delegate to overloaded method.
        return release(null);
    }

    /**
     * Sends action code "A".
     */
    @Override
    public final int release(List<ISFJobGroup> jobGroups)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "release");
        int rc = 0;
        // Build the SDSF command.
        String command = buildAction("A", jobGroups);
        // Run the command.
        rc = doAction(command);
        trc.exiting(CNAME, "release", rc);
        return rc;
    }

    /*
     * Public navigation methods. (ISFJobGroup)
     */
    
    @Override
    public final List<ISFJobDataSet> getJobDataSets()
        throws ISFException
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getJobDataSets");
        // A new controller is made for each call; setPrimaryBase(this) lets it read this row's
        // token, and any ISFException from getData is passed on to the caller.
        ISFJobDataSetController ctrlr = new ISFJobDataSetController();
        ctrlr.setPrimaryBase(this);
        ctrlr.setPrimaryCommand(getSDSFCommand());
        List<ISFJobDataSet> dataList = ctrlr.getData(getRunner());
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getJobDataSets");
        return dataList;
    }

    @Override
    public final List<ISFJobDependency> getJobDependencies()
        throws ISFException
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getJobDependencies");
        // Follows the same steps as getJobDataSets but with the dependency controller, so the
        // request also uses this object's command and runner.
        ISFJobDependencyController ctrlr = new ISFJobDependencyController();
        ctrlr.setPrimaryBase(this);
        ctrlr.setPrimaryCommand(getSDSFCommand());
        List<ISFJobDependency> dataList = ctrlr.getData(getRunner());
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getJobDependencies");
        return dataList;
    }

    /**
     * Refresh this instance in place by retrieving the data from the host SDSF service.
     * 
     * For more information, see the {@link com.ibm.zos.sdsf.core.ISFBase#get get} method in the API
     * reference.
     * 
     */
    @Override
    public final ISFJobGroup get()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");
        // The result is the object the controller returns, not this instance, so callers must use
        // the returned value.
        ISFJobGroupController ctrlr = new ISFJobGroupController();
        ctrlr.setPrimaryBase(this);
        ctrlr.setPrimaryCommand(getSDSFCommand());
        ISFJobGroup newJobGroup = ctrlr.get(getRunner());
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get");
        return newJobGroup;
    }

    @Override
    public final String toString()
    {
        // Only the "jobgroup" and "jobgrpid" columns are shown, in that order.
        StringBuilder buff = new StringBuilder();
        appendToString(buff, "jobgroup");
        appendToString(buff, "jobgrpid");
        // Remove the trailing comma.
        if (buff.length() > 0)
        {
            // Only one final character is dropped, and an empty buffer is left as an empty string.
            buff.deleteCharAt(buff.length() - 1);
        }
        return buff.toString();
    }

}
