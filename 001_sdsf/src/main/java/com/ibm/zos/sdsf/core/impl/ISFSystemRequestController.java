package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSystemRequest;
import com.ibm.zos.sdsf.core.ISFSystemRequestRunner;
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
 * This class is responsible for issuing commands that run against
 * a system and interacting with ISFExec to execute SDSF commands 
 * generically.  The results are processed and row objects built
 * and returned.
 *
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP.")
public class ISFSystemRequestController extends ISFBaseController
{

  // trc related variables
  private static final String PNAME = 
    ISFSystemRequestController.class.getPackage().getName();

  /**
   * Logger shared at package level, as in the other classes here; CNAME identifies this class in
   * trace entries.
   */
  private static final String CNAME = 
    ISFSystemRequestController.class.getName();
  
  private static final Logger trc = Logger.getLogger(PNAME);  

  /** rows built by createInstance, returned by get and getData */
  private List<ISFSystemRequest> objList_;
  
  /** nls object */
  private static final ISFJNLS nls = new ISFJNLS();

  /**
   * Return the row related to the token of the primary base
   * @see ISFController
   * @return reference to a ISFSystemRequest row fetched from SDSF
   */
  protected final ISFSystemRequest get(ISFBaseRunner runner) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "get");
    }
    // Settings shape the invocation string and results receive SDSF messages, so both must come
    // from the same runner.
    ISFRequestSettings settings = runner.getRequestSettings();
    ISFRequestResults results = runner.getRequestResults();
    ISFSystemRequest row = null;
    // and invoke
    StringBuffer invokeCommandSB = new StringBuffer();
    invokeCommandSB.append(ISFConstants.HostCommand.ISFGET);
    invokeCommandSB.append(" ");
    invokeCommandSB.append(this.getPrimaryCommand());
    invokeCommandSB.append(" ");
    invokeCommandSB.append("TOKEN");
    invokeCommandSB.append("(");
    // The token is quoted so that characters inside it are not parsed as part of the command,
    // giving for example ISFGET cmd TOKEN('tok') (options).
    invokeCommandSB.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
    invokeCommandSB.append(")");
    invokeCommandSB.append(" ");
    invokeCommandSB.append("(");
    invokeCommandSB.append(
      settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
    invokeCommandSB.append(")");
    ISFController controller = new ISFController();
    // Only rc 0 means the buffers can be read; on other codes row stays null and null is returned
    // without an exception.
    int rc = controller.invokeSDSF(invokeCommandSB.toString(),settings,results);
    if (rc == 0) {
      // all is right with the world
      ByteBuffer cddBuf = controller.getcddBuf();
      // The list is created just before processDataDesc because createInstance adds each row to it
      // during that call.
      ByteBuffer row1Buf = controller.getRowBuf();
      // We should only have one row
      objList_ = new ArrayList<ISFSystemRequest>(1);
      // and process it... nothing to return
      processDataDesc(this,runner,cddBuf,row1Buf);
      // A row is returned only when exactly one was built; zero or several rows also give null.
      if (objList_ != null && objList_.size() == 1) {
        row = objList_.get(0);
      }
    }
    // now terminate
    controller.terminateSDSF();
    
    // terminateSDSF has already run here whatever rc was, so each invocation is closed before
    // returning.
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"get",rc);
    }
    return row;
  }


  /**
   * Return a list of instances based on the runner passed in
   * @return list of ISFSystemRequest fetched from SDSF
   */
  public final List<ISFSystemRequest> getData(ISFSystemRequestRunner runner) throws ISFException
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "getData");
    }
    ISFRequestSettings settings = runner.getRequestSettings();
    ISFRequestResults results = runner.getRequestResults();
    // format and invoke the command (using the controller)
    StringBuffer invokeCommandSB = new StringBuffer();
    // ISFEXEC with the fixed "SR" panel fetches all rows that match the settings, not one row by
    // token.
    invokeCommandSB.append(ISFConstants.HostCommand.ISFEXEC);
    invokeCommandSB.append(" ");
    invokeCommandSB.append("SR");
    invokeCommandSB.append(" ");
    invokeCommandSB.append("(");
    invokeCommandSB.append(settings.toInvocationString(
                             ISFConstants.HostCommand.ISFEXEC));
    invokeCommandSB.append(")");
    // and issue an ISFExec request for System Request
    ISFController controller = new ISFController();
    int rc = controller.invokeSDSF(invokeCommandSB.toString(),
                                   settings,results);
    if (rc == 0) {
      // all is right with the world
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf();
      // size the list from the row count
      int numRows = getNumRows(cddBuf,rowBuf);
      objList_ = new ArrayList<ISFSystemRequest>(numRows);
      // and process it... nothing to return
      processDataDesc(this,runner,cddBuf,rowBuf);
    }
    // now terminate
    controller.terminateSDSF();
    // The failure check comes after terminateSDSF so SDSF is shut down before the exception is
    // thrown; the results are attached to it so the caller can read the SDSF messages.
    if (rc != 0) {
      ISFException ise = 
        new ISFException(nls.getText("exc.sdsf_invocation_failed",rc));
      ise.setRequestResults(results);
      trc.throwing(CNAME,"getData",ise);
      throw ise;
    }
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"getData", rc);
    }
    // The same field backs get and getData, so a later call on this controller replaces the list
    // returned here.
    return objList_;
  }

  /**
   * Create the instance for a row and add it to the master list
   * @return an ISFSystemRequest object for the row
   * @param runner the runner the row belongs to
   * @param projectedColumns the token of the row
   * @param columnMap the column map for the row
   */ 
  @Override
  protected final ISFSystemRequest createInstance(
    ISFBaseRunner runner, byte[] projectedColumns, 
    Map<String,ISFColumnMapEntry> columnMap)
  {
    // Called from processDataDesc once per row; objList_ must already exist, otherwise add throws
    // a NullPointerException.
    ISFSystemRequestImpl row = new ISFSystemRequestImpl();
    row.setRunner(runner);
    // The projectedColumns bytes become the row's token, which get() later quotes into its
    // TOKEN(...) clause.
    row.setToken(projectedColumns);
    row.setColumnMap(columnMap);
    // and add to the master list
    objList_.add(row);
    return row;
  }
  
}
