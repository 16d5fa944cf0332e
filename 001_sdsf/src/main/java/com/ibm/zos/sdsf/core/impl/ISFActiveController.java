package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFActive;
import com.ibm.zos.sdsf.core.ISFActiveRunner;
import com.ibm.zos.sdsf.core.ISFBaseRunner;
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
 * ISFActiveController
 * 
 * Directs the execution of Active DataTable requests to JES.
 * Executes the ISFEXEC/ISFGET host commands.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFActiveController extends ISFBaseController 
{

  // --------------
  // Class variable
  // --------------

  // Package name
  private static final String PNAME = ISFActiveController.class.getPackage().getName();
  // Class name
  private static final String CNAME = ISFActiveController.class.getName();
  // Define a static logger variable for tracing 
  private static final Logger trc = Logger.getLogger(ISFActiveController.PNAME);
  // National language text
  private static ISFJNLS nls = new ISFJNLS("com.ibm.zos.sdsf.nls.ISFMessages");
   
  // ----------------
  // Instance members
  // ----------------
  
  // The list of ISFActive objects
  private List <ISFActive> objList_;
  
  // ----------------
  // Instance methods
  // ----------------
  /**
   * Gets a single ISFActive object for the token of the primary object.
   * 
   * @param runner {@link ISFBaseRunner} which contains the settings (configuration) for the request
   * 
   * @return a single {@link ISFActive} object, or null if none was returned
   */
  protected final ISFActive get(ISFBaseRunner runner)
  {
    if (trc.isLoggable(Level.FINER)) 
    {
      trc.entering(CNAME, "get");
    }

    // Settings from the Settings container
    ISFRequestSettings settings = runner.getRequestSettings();
    
    // Get the results from the Runner
    ISFRequestResults results = runner.getRequestResults();

    // Declare return object (null for now) 
    ISFActive obj = null;
   
    // Arguments to pass the SDSF core
    StringBuffer args = new StringBuffer();
    args.append(ISFConstants.HostCommand.ISFGET);     // ISFGET
    args.append(" ");
    args.append(getPrimaryCommand());                 // primary command
    args.append(" "); 
    args.append("TOKEN");                             // TOKEN(token-string)
    args.append("("); 
    // The primary object's token is quoted so the token string is passed to SDSF as a single TOKEN
    // operand.
    args.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));        // quoted token
    args.append(")"); 
    args.append(" " ); 
    args.append("("); 
    // The settings are rendered for ISFGET specifically, because the options allowed differ from
    // those of ISFEXEC.
    args.append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET));// HOST(host-name) etc.
    args.append(")" ); 

    // Invoke SDSF and check for success
    ISFController controller = new ISFController();
    int rc = controller.invokeSDSF(args.toString(), settings, results);
    
    // A nonzero return code is not thrown here; the caller sees only a null result and must check
    // the request results.
    if (rc == 0)
    {
      // Success - get the data set description and row blobs
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf(); 
     
      // Create response data
      this.objList_ = new ArrayList <ISFActive>(1);
    
      // Process the JES-supplied buffers
      processDataDesc(this, runner, cddBuf, rowBuf);
      
      // Only a single built object counts as a result: zero rows or more than one row both leave
      // the method returning null, not the first row.
      if (objList_ != null && objList_.size() == 1)
      { 
        // Return the ISFActive object
        obj = objList_.get(0);
      }
    }
    
    // Close down the session 
    controller.terminateSDSF();

    if (trc.isLoggable(Level.FINER)) 
    {
      trc.exiting(CNAME, "get", rc);
    }

    return obj;
  }

  /**
   * Fetches a list of active objects from JES
   * 
   * @param runner {@link ISFActiveRunner} which contains the settings (configuration) for the request
   * 
   * @return a list of {@link ISFActive} objects
   * 
   * @throws ISFException
   */
  public final List <ISFActive> getData(ISFActiveRunner runner) throws ISFException 
  {
    if (trc.isLoggable(Level.FINER)) 
    {
      trc.entering(CNAME, "getData");
    }

    // Settings from the Settings container
    ISFRequestSettings settings = runner.getRequestSettings();
    
    // Get the results from the Runner
    ISFRequestResults results = runner.getRequestResults();
    
    // Arguments to pass the SDSF core
    StringBuffer args = new StringBuffer();
    args.append(ISFConstants.HostCommand.ISFEXEC);     // ISFEXEC
    args.append(" ");
    // DA ALL requests every active address space instead of the subset the current filters would
    // otherwise show.
    args.append("DA ALL");                             // DA ALL
    args.append(" "); 
    args.append("("); 
    args.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));// HOST(host-name) etc.
    args.append(")" ); 
    
    // Invoke SDSF and check for success
    ISFController controller = new ISFController();
    int rc = controller.invokeSDSF(args.toString(), settings, results);

    if (rc == 0)
    {
      // Success - get the data set description and row blobs
      ByteBuffer cddBuf = controller.getcddBuf();
      ByteBuffer rowBuf = controller.getRowBuf(); 
      
      // The row count only sizes the list up front; the list still grows if processDataDesc
      // creates more objects.
      int numRows = getNumRows(cddBuf, rowBuf);
      
      // Create response data
      this.objList_ = new ArrayList <ISFActive>(numRows);

      // Process the JES-supplied buffers
      processDataDesc(this, runner, cddBuf, rowBuf);
    }
    
    // Close down the session 
    controller.terminateSDSF();
    
    // The exception is built only after terminateSDSF, so a failed request still closes the
    // session before control leaves the method.
    if (rc != 0)
    {
      // Error
      ISFException ex = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
      // Attaching the results lets the caller inspect the messages and return codes SDSF produced
      // for the failed request.
      ex.setRequestResults(results);
      trc.throwing(CNAME, "getData", ex);
      throw ex;
    }

    if (trc.isLoggable(Level.FINER)) 
    {
      trc.exiting(CNAME, "getData", rc);
    }
    
    // This is the same list the controller keeps, so a later get() or getData() on this controller
    // replaces it rather than changing the returned one.
    return objList_;
  }

  // ----------------------------------------
  // Create instance of the object to be built
  // ----------------------------------------
  @Override
  protected final ISFActive createInstance(ISFBaseRunner runner, byte[] token, Map <String, ISFColumnMapEntry> columnMap)
  {
    ISFActive obj = new ISFActiveImpl();
    
    // The cast is needed because the runner, token and column map setters are on the
    // implementation, not on the ISFActive interface.
    ISFActiveImpl activeImpl = (ISFActiveImpl) obj;
    activeImpl.setRunner(runner);
    activeImpl.setToken(token);
    activeImpl.setColumnMap(columnMap);

    // objList_ must have been allocated by get() or getData() before processDataDesc runs, since
    // every created object is appended here.
    objList_.add(obj);
    
    return obj;
    
  }
}
