/*
 * Represents one row of the PS display. The constructor fixes the SDSF command to PS and the
 * fixed-field column to JNAME, the getters read column values by lowercase key, and each action
 * sends a one-letter code through buildAction and doAction. Every action has a no-argument form
 * that passes null for the list of other processes. get refreshes the row by handing this object
 * to a new ISFProcessController as primary base and asking for the row that matches its token.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFProcess;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ProcessImpl is the concrete class that provides specific functionality to the Process interface.
 * 
 */
@Version( "%I%" )
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFProcessImpl extends ISFBaseImpl implements ISFProcess
{
    // this SDSF command
    protected static final String PS_COMMAND = "PS";

    // package name and class name
    private static final String PNAME = ISFProcessImpl.class.getPackage().getName();
    private static final String CNAME = ISFProcessImpl.class.getName();

    // basic trace
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Named as the fixed-field column for PS rows; set by the constructor.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "JNAME";

    // construction
    public ISFProcessImpl()
    {
        // Both settings must be in place before use, since get reads the command back through
        // getSDSFCommand to build its ISFGET request.
        this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        this.setSDSFCommand(PS_COMMAND);
    }

    // **********************
    // PS getter methods
    // **********************
    @Override
    public final String getJName()
    {
        // Value keys are lowercase, while the fixed-field name above is uppercase.
        return getValue("jname");
    }

    @Override
    public final String getJobID()
    {
        return getValue("jobid");
    }

    @Override
    public final String getPID()
    {
        return getValue("pid");
    }

    // **********************
    // ISFPROCESS actions
    // **********************

    @Override
    public final int cancel()
    {
        return this.cancel(null);
    }

    @Override
    public final int cancel(List<ISFProcess> bases)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "cancel");
        }

        // Code C is combined with the optional list of other processes; the rc from doAction is
        // returned unchanged.
        int rc = this.doAction(this.buildAction("C", bases));
        
        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "cancel", rc);
        }

        return rc;
    }

    @Override
    public final int display()
    {
        return this.display(null);
    }

    @Override
    public final int display(List<ISFProcess> bases)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "display");
        }

        // Same pattern with code D.
        int rc = this.doAction(this.buildAction("D", bases));

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "display", rc);
        }

        return rc;
    }

    @Override
    public final int kill()
    {
        return this.kill(null);
    }

    @Override
    public final int kill(List<ISFProcess> bases)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "kill");
        }

        // Same pattern with code K.
        int rc = this.doAction(this.buildAction("K", bases));
        
        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "kill", rc);
        }

        return rc;
    }

    @Override
    public final int terminate()
    {
        return this.terminate(null);
    }

    @Override
    public final int terminate(List<ISFProcess> bases)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "terminate");
        }

        // Same pattern with code T.
        int rc = this.doAction(this.buildAction("T", bases));
        
        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "terminate", rc);
        }

        return rc;
    }

    /**
     * Calls the 'get' method of the ISFProcessController
     * 
     * @return The complete Process object that corresponds to this one
     * @see ISFProcessController
     */
    @Override
    public final ISFProcess get()
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "get");
        }

        // A new controller per call; this object supplies both the token and the command, so the
        // result is a separate object, or null when the lookup does not yield exactly one row.
        ISFProcessController ctrl = new ISFProcessController();
        ctrl.setPrimaryBase(this);
        ctrl.setPrimaryCommand(this.getSDSFCommand());
        ISFProcess retObj = ctrl.get(this.getRunner());

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "get");
        }

        return retObj;
    }

    @Override
    public final String toString()
    {
      StringBuilder sb = new StringBuilder();
      appendToString(sb, "jname");
      appendToString(sb, "jobid");
      appendToString(sb, "pid");
      // Trims the final character only when something was appended, so a row with none of the
      // three values gives an empty string instead of making deleteCharAt throw.
      if (sb.length() > 0)
      {
        sb.deleteCharAt(sb.length()-1);
      }
      return sb.toString();
    }
}
