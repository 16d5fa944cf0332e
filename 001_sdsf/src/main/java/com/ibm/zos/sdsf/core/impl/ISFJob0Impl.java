/*
 * Represents one row of the J0 host display as a job object whose column values are read by key,
 * and turns each user operation into a host request. Simple actions pass a short action code and
 * an optional list of further J0 objects to buildAction and send the result through doAction. The
 * print variants also pass the runner's request settings and the caller's print settings, and the
 * browse variants go through doCommand with a browse string instead. get and getJobDataSets hand
 * this object to a fresh controller as its primary base, so that controller reads this object's
 * token and its SDSF command, which the constructor sets to J0.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJob0;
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
 * The implementation class for the {@link ISFJob0} interface.
 *
 */
@Version(value = "%I%")
@Copyright(value="LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFJob0Impl extends ISFBaseImpl implements ISFJob0
{
    /**
     * The HOST command string.
     */
    protected static final String J0_COMMAND = "J0";

    private static final String PNAME = ISFJob0Impl.class.getPackage().getName();
    private static final String CNAME = ISFJob0Impl.class.getName();
    /**
     * The logger is looked up by package name rather than class name; entry and exit records below
     * are only built when FINER is loggable, so normal runs skip them.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Column passed to setFixedFieldColumnName in the constructor for every J0 object.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

    /**
     * Create job object.
     */
    public ISFJob0Impl() {
        super();
        // super() runs first, then the fixed-field column and the SDSF command are set, so by the
        // time get or getJobDataSets call getSDSFCommand they send J0 as the primary command.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        setSDSFCommand(J0_COMMAND);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#getDSPName()
     */
    @Override
	public final String getDSPName()
    {
        // Result comes from getValue with the lower-case key "name", so it depends on the column
        // map the controller set on this object when it was created.
        return getValue("name");
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#getDSName()
     */
    @Override
	public final String getDSName()
    {
        return getValue("dsname");
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#browse()
     */
    @Override
	public final int browse()
    {
        final String METHOD_NAME = "browse";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // No browse option is passed here, whereas browseJCL passes BrowseOptions.JCL; both go
        // through doCommand rather than doAction, and the int it returns is handed back unchanged.
        int rc = doCommand(buildBrowseString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#browseJCL()
     */
    @Override
	public final int browseJCL()
    {
        final String METHOD_NAME = "browseJCL";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        int rc = doCommand(buildBrowseString(BrowseOptions.JCL));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#browseAllocate()
     */
    @Override
	public final int browseAllocate()
    {
        // Delegates with a null list, leaving buildAction to decide how the action applies when no
        // further objects are named; cancel, display, hold, purge and release follow the same
        // pattern.
        return browseAllocate(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#browseAllocate(java.util.List)
     */
    @Override
	public final int browseAllocate(final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "browseAllocate";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code SA; objList, when given, is handed to buildAction alongside it.
        int rc = doAction(buildAction("SA", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#cancel()
     */
    @Override
	public final int cancel()
    {
        return cancel(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#cancel(java.util.List)
     */
    @Override
	public final int cancel(final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "cancel";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code C; the doAction return code is passed straight back to the caller.
        int rc = doAction(buildAction("C", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#display()
     */
    @Override
	public final int display()
    {
        return display(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#display(java.util.List)
     */
    @Override
	public final int display(final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "display";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code D, built the same way as the other single-code actions.
        int rc = doAction(buildAction("D", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#hold()
     */
    @Override
	public final int hold()
    {
        return hold(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#hold(java.util.List)
     */
    @Override
	public final int hold(final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "hold";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code H.
        int rc = doAction(buildAction("H", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#print(com.ibm.zos.sdsf.core.ISFPrintSysoutSettings)
     */
    @Override
	public final int print(final ISFPrintSysoutSettings settings)
    {
        // The short form always picks the closing variant: xkClose is true, so the action code is
        // XSC and no further objects are included.
        return print(true, settings, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#print(boolean, com.ibm.zos.sdsf.core.ISFPrintSysoutSettings, java.util.List)
     */
    @Override
	public final int print(final boolean xkClose, final ISFPrintSysoutSettings settings, final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "print";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME, xkClose);
        }

        // xkClose chooses the code, for example true gives XSC and false gives XS; the settings
        // array puts the runner's request settings before the print settings, and both reach
        // doAction in that order.
        int rc = doAction(buildAction(xkClose?"XSC":"XS", objList),
                          new ISFSettings[]{getRequestSettings(), settings});

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#printDataset(com.ibm.zos.sdsf.core.ISFPrintDatasetSettings)
     */
    @Override
	public final int printDataset(final ISFPrintDatasetSettings settings)
    {
        // As with print, xkClose defaults to true here, giving XDC for this object alone.
        return printDataset(true, settings, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#printDataset(boolean, com.ibm.zos.sdsf.core.ISFPrintDatasetSettings, java.util.List)
     */
    @Override
	public final int printDataset(final boolean xkClose,
                                  final ISFPrintDatasetSettings settings,
                                  final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "print";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME, xkClose);
        }

        // false gives XD and true gives XDC; the print settings again follow the request settings
        // in the array.
        int rc = doAction(buildAction(xkClose?"XDC":"XD", objList),
                          new ISFSettings[]{getRequestSettings(), settings});

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#printFile(com.ibm.zos.sdsf.core.ISFPrintFileSettings)
     */
    @Override
	public final int printFile(final ISFPrintFileSettings settings)
    {
        // Defaults xkClose to true, so the code sent is XFC.
        return printFile(true, settings, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#printFile(boolean, com.ibm.zos.sdsf.core.ISFPrintFileSettings, java.util.List)
     */
    @Override
	public final int printFile(final boolean xkClose,
                               final ISFPrintFileSettings settings,
                               final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "printFile";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME, xkClose);
        }

        // false gives XF and true gives XFC.
        int rc = doAction(buildAction(xkClose?"XFC":"XF", objList),
                          new ISFSettings[]{getRequestSettings(), settings});

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#purge()
     */
    @Override
	public final int purge()
    {
        return purge(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#purge(java.util.List)
     */
    @Override
	public final int purge(final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "purge";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code P.
        int rc = doAction(buildAction("P", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#release()
     */
    @Override
	public final int release()
    {
        return release(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#release(java.util.List)
     */
    @Override
	public final int release(final List<ISFJob0> objList)
    {
        final String METHOD_NAME = "release";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code O.
        int rc = doAction(buildAction("O", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#getJobDataSets()
     */
    @Override
	public final List<ISFJobDataSet> getJobDataSets() throws ISFException
    {
        final String METHOD_NAME = "getJobDataSets";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // A new controller is made on each call and given this object as primary base, so the
        // request is tied to this job's token and to the J0 command from getSDSFCommand.
        ISFJobDataSetController c = new ISFJobDataSetController();
        c.setPrimaryBase(this);
        c.setPrimaryCommand(getSDSFCommand());
        // Any ISFException thrown by getData, such as a nonzero invocation return code, propagates
        // unchanged to the caller.
        List<ISFJobDataSet> rc = c.getData(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJob0#get()
     */
    @Override
	public final ISFJob0 get()
    {
        final String METHOD_NAME = "get";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // A fresh ISFJob0Controller issues an ISFGET keyed by this object's token; it returns a
        // new object rather than updating this one, and yields null when the invocation fails or
        // does not produce exactly one object, for example zero or two.
        ISFJob0Controller c = new ISFJob0Controller();
        c.setPrimaryBase(this);
        c.setPrimaryCommand(getSDSFCommand());
        ISFJob0 rc = c.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME);
        }

        return rc;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
	public final String toString()
    {
        // Fields are appended in the order name then dsname; when neither appends anything the
        // empty string is returned.
        StringBuilder sb = new StringBuilder();
        appendToString(sb, "name");
        appendToString(sb, "dsname");
        //trim trailing separator
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
