/*
 * Represents one row of the SDSF file system panel and exposes that row's column values and its
 * row actions. The constructor registers "DEVICE" as the fixed field column and "FS" as the SDSF
 * command. The getters read single columns through the inherited getValue. Each display variant
 * passes a short action code and an optional object list to buildAction, runs the result with
 * doAction and returns that code. get hands this object and its command to a new
 * ISFFileSystemController, which uses this object's runner to fetch the row again.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFFileSystem;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @see com.ibm.zos.sdsf.core.ISFFileSystem
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
+ "Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. "
+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED "
+ "BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFFileSystemImpl extends ISFBaseImpl implements ISFFileSystem {
  /**
   * The SDSF command for this panel, stored as the object's command by the constructor.
   */
  protected static final String FS_COMMAND = "FS";

  private static final String PNAME = ISFFileSystemImpl.class.getPackage().getName();
  private static final String CNAME = ISFFileSystemImpl.class.getName();
  /**
   * Logger.getLogger returns the same logger for the same name, so every class in this package
   * that asks by package name shares one trace configuration.
   */
  private static final Logger trc = Logger.getLogger(PNAME);
  /**
   * Registered as the fixed field column in the constructor.
   */
  private static final String FIXED_FIELD_COLUMN_NAME = "DEVICE";

  /**
   * default constructor
   */
  public ISFFileSystemImpl() {
    /*
     * initialize fixed field column name and SDSF command
     */
    setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    setSDSFCommand(FS_COMMAND);
  }

  @Override
  public final String getDevice() {
    return getValue("device");
  }

  @Override
  public final String getName() {
    return getValue("dsname");
  }

  @Override
  public final int display() {
    // Same action with a null list, so the request is built from this object alone.
    return display(null);
  }

  @Override
  public final int display(final List<ISFFileSystem> objList) {
    // Entry and exit tracing is guarded by a FINER check so the logging calls are skipped when
    // finer tracing is off.
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "display");
    }
    // "D" is the action code for display; the return code from doAction is passed back unchanged.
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
  public final int displayAll(final List<ISFFileSystem> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayAll");
    }
    // Same pattern as display with action code "DA".
    int rc = doAction(buildAction("DA", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayAll", rc);
    }
    return rc;
  }

  @Override
  public final int displayExceptions() {
    return displayExceptions(null);
  }

  @Override
  public final int displayExceptions(final List<ISFFileSystem> objList) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayExceptions");
    }
    // Same pattern with action code "DE".
    int rc = doAction(buildAction("DE", objList));
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayExceptions", rc);
    }
    return rc;
  }

  @Override
  public final ISFFileSystem get() {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "get");
    }
    // A new controller per call, so no request state carries over between calls.
    ISFFileSystemController controller = new ISFFileSystemController();
    controller.setPrimaryBase(this);
    controller.setPrimaryCommand(getSDSFCommand());
    ISFFileSystem retVal = controller.get(getRunner());
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "get");
    }
    return retVal;
  }

  @Override
  public final String toString() {
    StringBuilder buf = new StringBuilder();
    appendToString(buf, "device");
    appendToString(buf, "path");
    appendToString(buf, "type");
    appendToString(buf, "mode");
    appendToString(buf, "dsname");
    appendToString(buf, "sysname");
    // Drops the final character of a non-empty result; the length guard keeps an empty buffer from
    // throwing StringIndexOutOfBoundsException.
    if (buf.length() > 0) {
      buf.deleteCharAt(buf.length() - 1);
    }
    return buf.toString();
  }
}
