/*
 * Builds SDSF host command strings for the common storage remaining panel, runs them through a new
 * ISFController, and turns the returned description and row buffers into ISFCommonStorageRemaining
 * objects. getData issues ISFEXEC with the CSR command to fetch every row. get issues ISFGET with
 * the primary base's token to refetch one row. Both allocate objList_ just before processDataDesc,
 * and createInstance appends each object it builds to that list, so it needs the list to exist
 * already. terminateSDSF follows every invocation, whatever the return code.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFCommonStorageRemaining;
import com.ibm.zos.sdsf.core.ISFCommonStorageRemainingRunner;
import com.ibm.zos.sdsf.core.ISFException;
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
 * 
 * ISFCommonStorageRemaining controller
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF Example Vendor 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH Example Vendor.")
public class ISFCommonStorageRemainingController extends ISFBaseController {
  private static final String PNAME = ISFCommonStorageRemainingController.class.getPackage().getName();
  private static final String CNAME = ISFCommonStorageRemainingController.class.getName();
  private static final Logger trc = Logger.getLogger(PNAME);
  /**
   * Result list for the current request; it is replaced on each successful get or getData call and
   * filled by createInstance.
   */
  private List<ISFCommonStorageRemaining> objList_;
  private static final ISFJNLS nls = new ISFJNLS();

  /**
   * Refetches one row and returns the single object built from the reply. It returns null when
   * SDSF returns non-zero or when the reply yields anything other than exactly one object; unlike
   * getData, it never throws on failure.
   */
  protected final ISFCommonStorageRemaining get(ISFBaseRunner runnerImpl) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "get");
    }
    int rc;

    ISFRequestSettings requestSettings = runnerImpl.getRequestSettings();
    ISFRequestResults requestResults = runnerImpl.getRequestResults();
    ISFCommonStorageRemaining obj = null;
    StringBuffer sdsfParms = new StringBuffer();

    sdsfParms.append(ISFConstants.HostCommand.ISFGET);
    sdsfParms.append(" ");
    sdsfParms.append(getPrimaryCommand());
    sdsfParms.append(" ");
    sdsfParms.append("TOKEN");
    sdsfParms.append("(");
    // The token comes from the object set by setPrimaryBase, so that must be set before get runs;
    // ISFUtil.encloseQuotes quotes it inside TOKEN( ).
    sdsfParms.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
    sdsfParms.append(")");
    sdsfParms.append(" ");
    sdsfParms.append("(");
    sdsfParms.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
    sdsfParms.append(")");

    ISFController controller = new ISFController();

    rc = controller.invokeSDSF(sdsfParms.toString(), requestSettings, requestResults);
    if (rc == 0) {
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf();
      // Capacity one because a token request is expected to return a single row.
      objList_ = new ArrayList<ISFCommonStorageRemaining>(1);

      processDataDesc(this, runnerImpl, cddBuf, rowBuf);

      if ((objList_ != null) && (objList_.size() == 1)) {
        obj = objList_.get(0);
      }
    }
    // Ends the SDSF session on both the success and the failure path.
    controller.terminateSDSF();
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "get", rc);
    }
    return obj;
  }

  /**
   * Issues request to SDSF to retrieve common storage remaining and passes the result to the passed in runner. The runner implementation
   * callback method will be called for each instance of a common storage remaining object returned by SDSF.
   * 
   * @param runner -
   *          Implementation of ISFCommonStorageRemainingRunner interface
   * @throws ISFException if ISFEXEC request returns non-zero
   */
  public final List<ISFCommonStorageRemaining> getData(ISFCommonStorageRemainingRunner runner) throws ISFException {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "getData");
    }

    // Both objects are handed to invokeSDSF, and on failure the same results object is attached to
    // the thrown exception.
    ISFRequestSettings requestSettings = runner.getRequestSettings();
    ISFRequestResults requestResults = runner.getRequestResults();
    StringBuffer sdsfParms = new StringBuffer();

    sdsfParms.append(ISFConstants.HostCommand.ISFEXEC);
    sdsfParms.append(" ");
    sdsfParms.append(ISFCommonStorageRemainingImpl.CSR_COMMAND);
    sdsfParms.append(" ");
    sdsfParms.append("(");
    sdsfParms.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
    sdsfParms.append(")");

    ISFController controller = new ISFController();
    int rc = controller.invokeSDSF(sdsfParms.toString(), requestSettings, requestResults);
    if (rc == 0) {
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf();
      // Presizes the list to the row count found in the buffers; for example, 12 rows gives
      // capacity 12.
      int rowCount = getNumRows(cddBuf, rowBuf);
      objList_ = new ArrayList<ISFCommonStorageRemaining>(rowCount);
      processDataDesc(this, runner, cddBuf, rowBuf);
    }
    // Called before the rc check, so the session is ended even when the exception below is thrown.
    controller.terminateSDSF();

    if (rc != 0) {
      // A non-zero rc, for example 8, becomes an ISFException whose text is the
      // exc.sdsf_invocation_failed message with that code filled in.
      ISFException exception = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
      exception.setRequestResults(requestResults);
      trc.throwing(CNAME, "getData", exception);
      throw exception;
    }

    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "getData");
    }
    return objList_;
  }

  /**
   * Factory method to create a common storage remaining instance
   * 
   * @param runnerImpl - runner implementation
   * @param tokenBuffer - property token
   * @param colMap - common storage remaining columns
   */
  @Override
  protected final ISFCommonStorageRemaining createInstance(ISFBaseRunner runnerImpl, byte[] tokenBuffer, Map<String, ISFColumnMapEntry> colMap) {
    // Binds the new object to the runner, its row token and the column map, which lets it issue
    // its own later requests such as get.
    ISFCommonStorageRemainingImpl obj = new ISFCommonStorageRemainingImpl();

    obj.setRunner(runnerImpl);
    obj.setToken(tokenBuffer);
    obj.setColumnMap(colMap);
    objList_.add(obj);
    return obj;
  }

}
