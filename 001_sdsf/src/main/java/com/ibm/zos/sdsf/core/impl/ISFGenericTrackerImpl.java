/*
 * Represents one row of the SDSF generic tracker panel and exposes its owner, source and program
 * columns plus six display actions. The constructor registers "OWNER" as the fixed field column
 * and "GT" as the SDSF command. Each display method without arguments delegates with a null list.
 * Each list form sends its action code through buildAction and doAction and returns the resulting
 * code. get builds an ISFGenericTrackerController bound to this object and its command, which
 * fetches the row again by token and yields null unless exactly one row comes back. toString lists
 * the strname, type and status columns.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFGenericTracker;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @see com.ibm.zos.sdsf.core.ISFGenericTracker
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
+ "Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. "
+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED "
+ "BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFGenericTrackerImpl extends ISFBaseImpl implements ISFGenericTracker {
  /**
   * Also read by ISFGenericTrackerController.getData to build its ISFEXEC command, which is why it
   * is protected.
   */
  protected static final String GT_COMMAND = "GT";

  private static final String PNAME = ISFGenericTrackerImpl.class.getPackage().getName();
  private static final String CNAME = ISFGenericTrackerImpl.class.getName();
  private static final Logger trc = Logger.getLogger(PNAME);
  /**
   * Registered as the fixed field column in the constructor.
   */
  private static final String FIXED_FIELD_COLUMN_NAME = "OWNER";

  /**
   * default constructor
   */
  public ISFGenericTrackerImpl() {
    /*
     * initialize fixed field column name and SDSF command
     */
    setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    setSDSFCommand(GT_COMMAND);
  }

  @Override
  public final String getOwner() {
    // Column values are read from the inherited column data by the lowercase key shown.
    return getValue("owner");
  }

  @Override
  public final String getSource() {
    return getValue("source");
  }

  @Override
  public final String getProgram() {
    return getValue("program");
  }

  @Override
  public final int display() {
    return display(null);
  }

  @Override
  public final int display(final List<ISFGenericTracker> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "display");
    }
    // Action code "D"; the code from doAction is returned unchanged.
    int rc = doAction(buildAction("D", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "display", rc);
    }
    return rc;
  }

  @Override
  public final int displayAll() {
    return displayAll(null);
  }

  @Override
  public final int displayAll(final List<ISFGenericTracker> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayAll");
    }
    // Action code "DA".
    int rc = doAction(buildAction("DA", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayAll", rc);
    }
    return rc;
  }

  @Override
  public final int displayDebug() {
    return displayDebug(null);
  }

  @Override
  public final int displayDebug(final List<ISFGenericTracker> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayDebug");
    }
    // Action code "DD".
    int rc = doAction(buildAction("DD", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayDebug", rc);
    }
    return rc;
  }

  @Override
  public final int displayExclude() {
    return displayExclude(null);
  }

  @Override
  public final int displayExclude(final List<ISFGenericTracker> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayExclude");
    }
    // Action code "DE" here belongs to displayExclude; the file system panel sends the same code
    // from displayExceptions.
    int rc = doAction(buildAction("DE", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayExclude", rc);
    }
    return rc;
  }

  @Override
  public final int displayHomeJob() {
    return displayHomeJob(null);
  }

  @Override
  public final int displayHomeJob(final List<ISFGenericTracker> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayHomeJob");
    }
    // Action code "DH".
    int rc = doAction(buildAction("DH", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayHomeJob", rc);
    }
    return rc;
  }

  @Override
  public final int displayStatus() {
    return displayStatus(null);
  }

  @Override
  public final int displayStatus(final List<ISFGenericTracker> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayStatus");
    }
    // Action code "DS".
    int rc = doAction(buildAction("DS", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayStatus", rc);
    }
    return rc;
  }

  @Override
  public final ISFGenericTracker get() {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "get");
    }
    // Primary base and command must be set before controller.get, which reads both to build
    // "ISFGET GT TOKEN(...)".
    ISFGenericTrackerController controller = new ISFGenericTrackerController();
    controller.setPrimaryBase(this);
    controller.setPrimaryCommand(getSDSFCommand());
    // Null when the ISFGET call returns nonzero or the reply does not hold exactly one row.
    ISFGenericTracker retVal = controller.get(getRunner());
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "get");
    }
    return retVal;
  }

  @Override
  public final String toString() {
    StringBuilder buf = new StringBuilder();
    appendToString(buf, "strname");
    appendToString(buf, "type");
    appendToString(buf, "status");
    // The length guard keeps deleteCharAt from throwing on an empty buffer.
    if (buf.length() > 0) {
      buf.deleteCharAt(buf.length() - 1);
    }
    return buf.toString();
  }
}
