/*
 * Fetches health check archive rows from SDSF and wraps each row in an ISFHealthCheckArchiveImpl.
 * get sends ISFGET for the primary object's token and returns one object, or null. getData instead
 * sends ISFACT with the fixed parameter "PARM(NP L)" against that same token, so its rows come
 * from an action on the primary object rather than from a whole panel, and a nonzero return code
 * becomes an ISFException. Both calls need setPrimaryBase and setPrimaryCommand first, and both
 * assign a new objList_ before processDataDesc, whose callback createInstance appends each object.
 * Every created object also takes the primary command as its own SDSF command.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFHealthCheckArchive;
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
 * @see com.ibm.zos.sdsf.core.ISFHealthCheckArchive
 * @see com.ibm.zos.sdsf.core.impl.ISFHealthCheckArchiveImpl
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
+ "Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. "
+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED "
+ "BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFHealthCheckArchiveController extends ISFBaseController {
  private static final String PNAME = ISFHealthCheckArchiveController.class.getPackage()
      .getName();
  private static final String CNAME = ISFHealthCheckArchiveController.class.getName();
  private static final Logger trc = Logger.getLogger(PNAME);
  /**
   * Result list for the latest request; createInstance appends to it and get or getData replace
   * it.
   */
  private List<ISFHealthCheckArchive> objList_;
  private static final ISFJNLS nls = new ISFJNLS();

  /**
   * Issues an ISFGET request for the token of the primary object
   * @param runner
   */
  protected final ISFHealthCheckArchive get(ISFBaseRunner runner) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "get");
    }
    ISFRequestSettings rs = runner.getRequestSettings();
    ISFRequestResults rr = runner.getRequestResults();
    // Stays null unless the call succeeds and yields exactly one row.
    ISFHealthCheckArchive retVal = null;
    // Builds "ISFGET <primary command> TOKEN(<quoted token>) (<ISFGET options>)".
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
    // On a nonzero code nothing is parsed and null is returned without an exception.
    if (rc == 0) {
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf();
      objList_ = new ArrayList<ISFHealthCheckArchive>(1); // only
                                                                     // one
                                                                     // instance
      processDataDesc(this, runner, cddBuf, rowBuf);
      // Zero or several rows both leave retVal null.
      if (objList_ != null && objList_.size() == 1) {
        retVal = objList_.get(0);
      }
    }
    // SDSF is terminated on both the success and the failure path.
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
  public final List<ISFHealthCheckArchive> getData(ISFBaseRunner runner) throws ISFException {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "getData");
    }
    ISFRequestSettings rs = runner.getRequestSettings();
    ISFRequestResults rr = runner.getRequestResults();
    // Builds "ISFACT <primary command> TOKEN('<token>') PARM(NP L) (<ISFACT options>)"; the token
    // is wrapped in single quotes directly here rather than through encloseQuotes.
    StringBuffer invocation = new StringBuffer();
    invocation.append(ISFConstants.HostCommand.ISFACT);
    invocation.append(" ");
    invocation.append(getPrimaryCommand());
    invocation.append(" ");
    invocation.append("TOKEN");
    invocation.append("(");
    invocation.append("'");
    invocation.append(getPrimaryBase().getToken());
    invocation.append("'");
    invocation.append(")");
    // The leading space separates PARM from the closing parenthesis of TOKEN.
    invocation.append(" PARM(NP L)");
    invocation.append(" ");
    invocation.append("(");
    invocation.append(rs.toInvocationString(ISFConstants.HostCommand.ISFACT));
    invocation.append(")");
    ISFController controller = new ISFController();
    int rc = controller.invokeSDSF(invocation.toString(), rs, rr);
    if (rc == 0) {
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf();
      // The row count presizes the list; rows are added by createInstance.
      int numRows = getNumRows(cddBuf, rowBuf);
      objList_ = new ArrayList<ISFHealthCheckArchive>(numRows);
      processDataDesc(this, runner, cddBuf, rowBuf);
    }
    // Terminating before the throw ends the SDSF session even when the action failed.
    controller.terminateSDSF();
    if (rc != 0) {
      ISFException exc;
      // The exception carries the return code in its message and the request results, so the
      // caller can read SDSF's messages.
      exc = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
      exc.setRequestResults(rr);
      trc.throwing(CNAME, "getData", exc);
      throw exc;
    }
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "getData", rc);
    }
    // Returns the controller's own list, not a copy.
    return objList_;
  }

  @Override
  protected final ISFHealthCheckArchive createInstance(ISFBaseRunner runner,
      byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
    ISFHealthCheckArchiveImpl impl = new ISFHealthCheckArchiveImpl();
    impl.setRunner(runner);
    impl.setToken(token);
    impl.setColumnMap(columnMap);
    impl.setSDSFCommand(getPrimaryCommand()); // later actions reuse the primary command
    // objList_ must already be assigned by get or getData, or this add throws
    // NullPointerException.
    objList_.add(impl);
    return impl;
  }
}
