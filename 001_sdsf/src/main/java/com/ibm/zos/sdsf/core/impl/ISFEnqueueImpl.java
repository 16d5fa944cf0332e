package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFEnqueue;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One row of the ENQ display; the fixed field is the MINOR column and values are read by lowercase
 * column name.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Partner, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFEnqueueImpl extends ISFBaseImpl implements ISFEnqueue
{
  private final static String PNAME = ISFEnqueueImpl.class.getPackage()
                                                                       .getName();
  private final static String CNAME = ISFEnqueueImpl.class.getName();
  private final static Logger trc = Logger.getLogger(PNAME);

  /**
   * The SDSF command for this Service Definition
   */
  protected static final String ENQ_COMMAND = "ENQ";

  /**
   * The name of the column containing the fixed field for this service
   * definition.
   */
  private final static String FIXED_FIELD_COLUMN_NAME = "MINOR";

  /**
   * Creates a bare bones instance of this ISFEnqueueImpl class.
   */
  public ISFEnqueueImpl()
  {
    super();
    setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    setSDSFCommand(ENQ_COMMAND);
  }

  /**
   * Creates an instance of this ISFEnqueueImpl class.
   * 
   * @param allOpt <code>true</code> if all options are desired.
   */
  public ISFEnqueueImpl(boolean allOpt)
  {
    this();
    // With allOpt the command becomes "ENQ ALL ALL"; this replaces the plain "ENQ" set by this(),
    // so get() on such an object reissues the widened command.
    StringBuilder sb = new StringBuilder(ENQ_COMMAND);
    if (allOpt)
    {
      sb.append(" ");
      sb.append("ALL ALL");
    }
    setSDSFCommand(sb.toString());
  }

  @Override
  public final String getMinor()
  {
    return getValue("minor");
  }

  @Override
  public final String getMajor()
  {
    return getValue("major");
  }

  @Override
  public final int display()
  {
    return display(null);
  }
  
  @Override
  public final int display(List<ISFEnqueue> selection)
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "display");

    // "D" is the action character; a null selection is passed through unchanged to buildAction.
    String action = buildAction("D", selection);
    int rc = doAction(action);

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "display", rc);

    return rc;
  }


  @Override
  public final ISFEnqueue get()
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "get");

    // Get the 'reloaded' object set using the enqueue controller.
    ISFEnqueueController c = new ISFEnqueueController();
    c.setPrimaryBase(this);
    c.setPrimaryCommand(getSDSFCommand());
    // Returns null when the reload fails or does not yield exactly one row; this object itself is
    // left unchanged.
    ISFEnqueue enq = c.get(getRunner());
    if (enq instanceof ISFEnqueueImpl)
      ((ISFEnqueueImpl) enq).setSDSFCommand(getSDSFCommand());

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "get");

    return enq;
  }

  @Override
  public final String toString()
  {
    // Assemble a 'short' toString() for this object.
    StringBuilder sb = new StringBuilder();
    appendToString(sb, "minor");
    appendToString(sb, "major");
    appendToString(sb, "req");
    appendToString(sb, "jobname");
    appendToString(sb, "scope");
    appendToString(sb, "status");
    appendToString(sb, "sysname");

    // Remove the final separator.
    if (sb.length() > 0)
      sb.deleteCharAt(sb.length() - 1);

    return sb.toString();
  }

}
