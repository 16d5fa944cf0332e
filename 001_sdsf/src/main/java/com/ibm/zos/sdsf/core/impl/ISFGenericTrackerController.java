/*
 * Fetches generic tracker rows from SDSF by building host command strings and running them through
 * a fresh ISFController, then turning the returned buffers into ISFGenericTrackerImpl objects. get
 * sends ISFGET for the primary object's token and returns one object, or null. getData sends
 * ISFEXEC of the GT command, returns every row, and throws ISFException on a nonzero return code.
 * Both assign a new objList_ before processDataDesc runs, because createInstance, called back
 * during row processing, appends each new object to that list. The primary base and primary
 * command must be set before get is called, since get reads them to build its request.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFGenericTracker;
import com.ibm.zos.sdsf.core.ISFGenericTrackerRunner;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @see com.ibm.zos.sdsf.core.ISFGenericTracker
 * @see com.ibm.zos.sdsf.core.impl.ISFGenericTrackerImpl
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
+ "Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. "
+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED "
+ "BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFGenericTrackerController extends ISFBaseController {
  private static final String PNAME = ISFGenericTrackerController.class.getPackage().getName();
  private static final String CNAME = ISFGenericTrackerController.class.getName();
  private static final Logger trc = Logger.getLogger(PNAME);
  /**
   * Per-request result list filled by createInstance; each get or getData call replaces it, so a
   * controller instance holds only the latest request's rows.
   */
  private List<ISFGenericTracker> objList_;
  private static final ISFJNLS nls = new ISFJNLS();

  /**
   * Issues an ISFGET request for the token of the primary object
   * @param runner
   */
  protected final ISFGenericTracker get(ISFBaseRunner runner) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "get");
    }
    // The runner supplies the options appended to the command; rr is filled by invokeSDSF and, in
    // getData, attached to the exception.
    ISFRequestSettings rs = runner.getRequestSettings();
    ISFRequestResults rr = runner.getRequestResults();
    ISFGenericTracker retVal = null;
    // Builds "ISFGET <primary command> TOKEN(<quoted token>) (<ISFGET options>)"; with the GT
    // command this starts "ISFGET GT TOKEN(".
    StringBuffer invocation = new StringBuffer();
    invocation.append(ISFConstants.HostCommand.ISFGET);
    invocation.append(" ");
    invocation.append(getPrimaryCommand());
    invocation.append(" ");
    invocation.append("TOKEN");
    invocation.append("(");
    invocation.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
    invocation.append(")");
    invocation.append(" ");
    invocation.append("(");
    invocation.append(rs.toInvocationString(ISFConstants.HostCommand.ISFGET));
    invocation.append(")");
    ISFController controller = new ISFController();
    int rc = controller.invokeSDSF(invocation.toString(), rs, rr);
    // Buffers are parsed only on return code 0; otherwise retVal stays null and no exception is
    // thrown, unlike getData.
    if (rc == 0) {
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf();
      // Capacity 1 because a token request is expected to yield a single row.
      objList_ = new ArrayList<ISFGenericTracker>(1); // only
                                                                // one
                                                                // instance
      processDataDesc(this, runner, cddBuf, rowBuf);
      // Zero rows or more than one row both leave retVal null.
      if (objList_ != null && objList_.size() == 1) {
        retVal = objList_.get(0);
      }
    }
    // SDSF is terminated whether or not the invocation succeeded.
    controller.terminateSDSF();
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "get", rc);
    }
    return retVal;
  }

  /**
   * Queries all instances of this object and fills all applicable fields
   * @param runner
   * @throws ISFException
   */
  public final List<ISFGenericTracker> getData(ISFGenericTrackerRunner runner)
      throws ISFException {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "getData");
    }
    ISFRequestSettings rs = runner.getRequestSettings();
    ISFRequestResults rr = runner.getRequestResults();
    // Builds "ISFEXEC GT (<ISFEXEC options>)"; with no token, the request covers the whole panel.
    StringBuffer invocation = new StringBuffer();
    invocation.append(ISFConstants.HostCommand.ISFEXEC);
    invocation.append(" ");
    invocation.append(ISFGenericTrackerImpl.GT_COMMAND);
    invocation.append(" ");
    invocation.append("(");
    invocation.append(rs.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
    invocation.append(")");
    ISFController controller = new ISFController();
    int rc = controller.invokeSDSF(invocation.toString(), rs, rr);
    if (rc == 0) {
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf();
      // The row count only presizes the list; createInstance does the actual adding.
      int numRows = getNumRows(cddBuf, rowBuf);
      objList_ = new ArrayList<ISFGenericTracker>(numRows);
      processDataDesc(this, runner, cddBuf, rowBuf);
    }
    // Terminating before the throw ends the SDSF session on the failure path too.
    controller.terminateSDSF();
    if (rc != 0) {
      ISFException exc;
      // The message carries the return code, and the attached results let the caller read SDSF's
      // messages for the failure.
      exc = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
      exc.setRequestResults(rr);
      trc.throwing(CNAME, "getData", exc);
      throw exc;
    }
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "getData");
    }
    // Returns the controller's own list, not a copy; a later request assigns a new list and leaves
    // this one unchanged.
    return objList_;
  }

  @Override
  protected final ISFGenericTracker createInstance(ISFBaseRunner runner, byte[] token,
      Map<String, ISFColumnMapEntry> columnMap) {
    ISFGenericTrackerImpl impl = new ISFGenericTrackerImpl();
    impl.setRunner(runner);
    impl.setToken(token);
    impl.setColumnMap(columnMap);
    // objList_ must already have been assigned by get or getData, or this add throws
    // NullPointerException.
    objList_.add(impl);
    return impl;
  }
}
