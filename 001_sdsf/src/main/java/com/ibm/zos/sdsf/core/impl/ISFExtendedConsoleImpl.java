/*
 * Represents one extended console row from the EMCS panel: it reads column values by name and
 * turns each user action into an SDSF action code, which goes through the inherited buildAction
 * and doAction pair. The constructor fixes NAME as the fixed-field column and EMCS as the command.
 * get() passes this object and its command to ISFExtendedConsoleController, which issues an ISFGET
 * by this object's token and builds a fresh copy. Each no-argument action method passes a null
 * selection to its list form.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFExtendedConsole;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Partner, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFExtendedConsoleImpl extends ISFBaseImpl implements ISFExtendedConsole
{
  private final static String PNAME = ISFExtendedConsoleImpl.class.getPackage()
                                                                       .getName();
  private final static String CNAME = ISFExtendedConsoleImpl.class.getName();
  private final static Logger trc = Logger.getLogger(PNAME);
  
  /**
   * The SDSF command for this Service Definition
   */
  protected static final String EMCS_COMMAND = "EMCS";

  /**
   * The name of the column containing the fixed field for this service
   * definition.
   */
  private final static String FIXED_FIELD_COLUMN_NAME = "NAME";

  /**
   * Creates a bare bones instance of this ISFExtendedConsoleImpl class.
   */
  public ISFExtendedConsoleImpl()
  {
    super();
    // Both setters run in the constructor, so every instance, including each one the controller
    // creates per row, starts with the same column and command.
    setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    setSDSFCommand(EMCS_COMMAND);
  }

  @Override
  public final String getName()
  {
    return getValue("name");
  }

  @Override
  public final int display(boolean displayList)
  {
    return display(displayList, null);
  }
  
  @Override
  public final int display(boolean displayList, List<ISFExtendedConsole> selection)
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "display");

    // The flag picks the action code: display(true) sends DL and display(false) sends D, with the
    // same selection handling for both.
    String dispAction = displayList ? "DL" : "D";
    String action = buildAction(dispAction, selection);
    int rc = doAction(action);

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "display", rc);

    return rc;
  }

  @Override
  public final int resetForce()
  {
    return resetForce(null);
  }
  
  @Override
  public final int resetForce(List<ISFExtendedConsole> selection)
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "resetForce");

    // Reset-force is sent as action code E.
    String action = buildAction("E", selection);
    int rc = doAction(action);

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "resetForce", rc);

    return rc;
  }

  @Override
  public final int remove()
  {
    return remove(null);
  }
  
  @Override
  public final int remove(List<ISFExtendedConsole> selection)
  {

    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "remove");

    // Remove is sent as action code P.
    String action = buildAction("P", selection);
    int rc = doAction(action);

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "remove", rc);

    return rc;
  }

  @Override
  public final ISFExtendedConsole get()
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "get");

    // Get the 'reloaded' object set using the extended console controller.
    ISFExtendedConsoleController c = new ISFExtendedConsoleController();
    // The controller's get reads the token from the primary base and the command from the primary
    // command, so both must be set before the call.
    c.setPrimaryBase(this);
    c.setPrimaryCommand(getSDSFCommand());
    // The result is null when the ISFGET return code is nonzero or the reply does not yield
    // exactly one object.
    ISFExtendedConsole con = c.get(getRunner());

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "get");
    
    return con;
  }

  @Override
  public final String toString()
  {
    // Assemble a 'short' toString() for this object.
    StringBuilder sb = new StringBuilder();
    // The string holds only these five columns, in this order.
    appendToString(sb, "name");
    appendToString(sb, "status");
    appendToString(sb, "jname");
    appendToString(sb, "jobid");
    appendToString(sb, "sysname");

    // Remove the final separator.
    if (sb.length() > 0)
      sb.deleteCharAt(sb.length() - 1);

    return sb.toString();
  }

}
