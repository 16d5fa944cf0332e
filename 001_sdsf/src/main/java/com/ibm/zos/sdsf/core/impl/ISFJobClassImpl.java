/*
 * Represents one row of the JC host display as a job class object whose values are read by column
 * key. The display overloads, displayClass and displayGroup each send an action code plus an
 * optional list of further objects through buildAction and doAction. get asks a fresh
 * ISFJobClassController to refetch this class by its token. The constructor fixes the SDSF command
 * to JC, the same constant the controller's getData executes.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJobClass;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The implementation class for the {@link ISFJobClass} interface.
 *
 */
@Version(value = "%I%")
@Copyright(value="LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFJobClassImpl extends ISFBaseImpl implements ISFJobClass
{
    /**
     * The HOST command string.
     */
    protected static final String JC_COMMAND = "JC";

    private static final String PNAME = ISFJobClassImpl.class.getPackage().getName();
    private static final String CNAME = ISFJobClassImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Fixed-field column for JC rows, passed to setFixedFieldColumnName in the constructor.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "JOBCL";

    /**
     * Create job class object.
     */
    public ISFJobClassImpl() {
        super();
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // Setting the command here is what lets get pass JC to the controller as its primary
        // command.
        setSDSFCommand(JC_COMMAND);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#getName()
     */
    @Override
	public final String getName()
    {
        // Reads the "jobcl" key; toString shows this key and "jstatus".
        return getValue("jobcl");
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#getStatus()
     */
    @Override
	public final String getStatus()
    {
        // Reads the "jstatus" key from the same column map.
        return getValue("jstatus");
    }

    /**
     * Display the job class on the host system.
     *
     * @see com.ibm.zos.sdsf.core.ISFJobClass#display()
     */
    @Override
	public final int display()
    {
        // The no-argument and list-only forms both pass extended as false, so they send action
        // code D.
        return display(false, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#display(java.util.List)
     */
    @Override
	public final int display(final List<ISFJobClass> objList)
    {
        return display(false, objList);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#display(boolean)
     */
    @Override
	public final int display(final boolean extended)
    {
        // Passes a null list, leaving buildAction to decide what the action covers.
        return display(extended, null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#display(boolean, java.util.List)
     */
    @Override
	public final int display(final boolean extended, final List<ISFJobClass> objList)
    {
        final String METHOD_NAME = "display";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME, extended);
        }

        // extended true sends DL and false sends D; objList goes through unchanged, null when
        // reached from the shorter overloads.
        int rc = doAction(buildAction(extended?"DL":
                                                  "D", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#displayClass()
     */
    @Override
	public final int displayClass()
    {
        return displayClass(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#displayClass(java.util.List)
     */
    @Override
	public final int displayClass(final List<ISFJobClass> objList)
    {
        final String METHOD_NAME = "displayClass";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code DC, with objList passed through as given.
        int rc = doAction(buildAction("DC", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#displayGroup()
     */
    @Override
	public final int displayGroup()
    {
        return displayGroup(null);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#displayGroup(java.util.List)
     */
    @Override
	public final int displayGroup(final List<ISFJobClass> objList)
    {
        final String METHOD_NAME = "displayGroup";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // Action code DG, with objList passed through as given.
        int rc = doAction(buildAction("DG", objList));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rc);
        }

        return rc;
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobClass#get()
     */
    @Override
	public final ISFJobClass get()
    {
        final String METHOD_NAME = "get";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        // The controller reads this object's token and command, and returns a new object, or null
        // when the ISFGET fails or yields other than one object.
        ISFJobClassController c = new ISFJobClassController();
        c.setPrimaryBase(this);
        c.setPrimaryCommand(getSDSFCommand());
        ISFJobClass rc = c.get(getRunner());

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
        // Appends "jobcl" then "jstatus"; when neither appends anything the empty string is
        // returned.
        StringBuilder sb = new StringBuilder();
        appendToString(sb, "jobcl");
        appendToString(sb, "jstatus");
        //trim trailing separator
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
