/*
 * Represents one row of the PROC display. The constructor sets the command to PROC and the
 * fixed-field column to DDNAME, getters read values by lowercase key, and display and displayDebug
 * send their codes through buildAction and doAction, each with a no-argument form passing null for
 * other rows. get builds an ISFProclibController with this object as primary base to reload the
 * row by token, and toString joins seven column values.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFProclib;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ProclibImpl is the concrete class that provides specific functionality to the Proclib interface.
 * 
 */
@Version( "%I%" )
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFProclibImpl extends ISFBaseImpl implements ISFProclib
{
    // this SDSF command
    protected static final String PROC_COMMAND = "PROC";

    // package name and class name
    private static final String PNAME = ISFProclibImpl.class.getPackage().getName();
    private static final String CNAME = ISFProclibImpl.class.getName();

    // basic trace
    private static final Logger trc = Logger.getLogger(PNAME);
    
    /**
     * Set as the fixed-field column by the constructor.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "DDNAME";

    // construction
    public ISFProclibImpl()
    {
        // get depends on this command value when it builds its ISFGET request.
        this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        this.setSDSFCommand(PROC_COMMAND);
    }

    // **********************
    // PROC getter methods
    // **********************
    @Override
    public final String getDDName()
    {
      return getValue("ddname");
    }
    
    @Override
    public final String getDSName()
    {
      return getValue("dsname");
    }

    // **********************
    // ISFPROC actions
    // **********************

    @Override
    public final int display()
    {
        return this.display(null);
    }

    @Override
    public final int display(List<ISFProclib> bases)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "display");
        }

        // Code D with the optional list of other rows; doAction's rc is returned as is.
        int rc = this.doAction(this.buildAction("D", bases));

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "display", rc);
        }

        return rc;
    }

    @Override
    public final int displayDebug()
    {
        return this.displayDebug(null);
    }

    @Override
    public final int displayDebug(List<ISFProclib> bases)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "displayDebug");
        }

        // DD is the only two-letter code here; otherwise the same pattern as display.
        int rc = this.doAction(this.buildAction("DD", bases));

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "displayDebug", rc);
        }

        return rc;
    }

    /**
     * Calls the 'get' method of the ISFProclibController
     * 
     * @return The complete Proclib object that corresponds to this one
     * @see ISFProclibController
     */
    @Override
    public final ISFProclib get()
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "get");
        }

        // This object gives the controller both its token and the PROC command; the result is null
        // unless exactly one row comes back.
        ISFProclibController ctrl = new ISFProclibController();
        ctrl.setPrimaryBase(this);
        ctrl.setPrimaryCommand(this.getSDSFCommand());
        ISFProclib retObj = ctrl.get(this.getRunner());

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
      appendToString(sb, "ddname");
      appendToString(sb, "dsname");
      appendToString(sb, "seq");
      appendToString(sb, "volser");
      appendToString(sb, "tso");
      appendToString(sb, "stc");
      appendToString(sb, "static");
      // Only drops the last character when something was appended, so an empty builder is left
      // alone.
      if (sb.length() > 0)
      {
        sb.deleteCharAt(sb.length()-1);
      }
      return sb.toString();
    }
}
