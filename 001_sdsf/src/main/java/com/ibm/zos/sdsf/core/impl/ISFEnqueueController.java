package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFEnqueue;
import com.ibm.zos.sdsf.core.ISFEnqueueRunner;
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
 * Controller for the ENQ service definition; allOpt_ is passed to every object it creates, so a
 * list fetched with allOpt set yields objects whose own commands carry the extra options.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Partner, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFEnqueueController extends ISFBaseController
{
  private final static String PNAME = ISFEnqueueController.class
                                        .getPackage()
                                        .getName();
  private final static String CNAME = ISFEnqueueController.class.getName();
  private final static Logger trc = Logger.getLogger(PNAME);
  
  // The object list
  private List<ISFEnqueue> objList_;
  
  // Whether or not all options are desired
  private boolean allOpt_;

  // NLS instance for this class
  private static final ISFJNLS nls = new ISFJNLS();

  /**
   * Constructor for the controller.
   */
  public ISFEnqueueController()
  {
    super();
  }
  
  /**
   * Constructor for the controller.
   * 
   * @param allOpt <code>true</code> if all options are desired.
   */
  public ISFEnqueueController(boolean allOpt)
  {
    this();
    // Set after this() so the no-argument constructor's defaults stay in force and only the option
    // flag differs.
    allOpt_ = allOpt;
  }

  /**
   * Issues an ISFGET command.
   * 
   * @param runner The runner for the command.
   * 
   * @return The reloaded object, or <code>null</code> if it could not be obtained.
   */
  protected final ISFEnqueue get(ISFBaseRunner runner)
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "get");

    ISFRequestSettings settings = runner.getRequestSettings();
    ISFRequestResults results = runner.getRequestResults();
    ISFEnqueue enq = null;

    // Build the command.
    StringBuffer sb = new StringBuffer();
    sb.append(ISFConstants.HostCommand.ISFGET);
    sb.append(" ");
    sb.append(getPrimaryCommand());
    sb.append(" ");
    sb.append("TOKEN");
    sb.append("(");
    sb.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
    sb.append(")");
    sb.append(" ");
    sb.append("(");
    sb.append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
    sb.append(")");
    
    // Invoke the command.
    ISFController c = new ISFController();
    int rc = c.invokeSDSF(sb.toString(), settings, results);

    // A nonzero rc is not thrown here as getData does; it only leaves enq null, so the caller sees
    // failure through the null return and the request results.
    if (rc == 0)
    {
      // Initialize the objects.
      ByteBuffer cddBuf = c.getcddBuf();
      ByteBuffer rowBuf = c.getRowBuf();
      // Capacity 1 because an ISFGET by token is expected to return a single row; objList_ is
      // replaced here, so any list an earlier getData call on this controller returned is no
      // longer the one filled.
      objList_ = new ArrayList<>(1);
      // Process the data.
      processDataDesc(this, runner, cddBuf, rowBuf);
      // Any result other than exactly one row (none, or several) yields null rather than an
      // arbitrary element, so callers cannot tell a failed command from a missing row.
      if (objList_ != null && objList_.size() == 1)
        enq = objList_.get(0);
    }

    // Terminate SDSF.
    c.terminateSDSF();

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "get", rc);

    return enq;
  }

  /**
   * Gets the data for the objects of this Service Definition.
   * 
   * @param runner The runner for this command.
   * 
   * @return The list of objects for this Service Definition.
   * 
   * @throws ISFException If unable to get the data.
   */
  public final List<ISFEnqueue> getData(ISFEnqueueRunner runner)
      throws ISFException
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "getData");

    ISFRequestSettings settings = runner.getRequestSettings();
    ISFRequestResults results = runner.getRequestResults();

    // Build the command.
    StringBuffer sb = new StringBuffer();
    sb.append(ISFConstants.HostCommand.ISFEXEC);
    sb.append(" ");
    sb.append(ISFEnqueueImpl.ENQ_COMMAND);
    sb.append(" ");
    sb.append("(");
    sb.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
    sb.append(")");

    // Invoke the command.
    ISFController c = new ISFController();
    int rc = c.invokeSDSF(sb.toString(), settings, results);

    if (rc == 0)
    {
      // Initialize the objects.
      ByteBuffer cddBuf = c.getcddBuf();
      ByteBuffer rowBuf = c.getRowBuf();
      // The row count is read from the buffers before processing so the list is sized once;
      // createInstance then appends one object per row.
      int numRows = getNumRows(cddBuf, rowBuf);
      objList_ = new ArrayList<>(numRows);
      // Process the data.
      processDataDesc(this, runner, cddBuf, rowBuf);
    }

    // Terminate SDSF.
    c.terminateSDSF();

    // The check comes after terminateSDSF so the session is always ended before the exception
    // leaves; the results are attached so the caller can read the messages behind rc.
    if (rc != 0)
    {
      ISFException ie = new ISFException(nls.getText("exc.sdsf_invocation_failed",
          rc));
      ie.setRequestResults(results);
      trc.throwing(CNAME, "getData", ie);
      throw ie;
    }

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "getData");

    return objList_;

  }

  /**
   * Creates an object and adds it to the object list.
   */
  @Override
  protected final ISFEnqueue createInstance(ISFBaseRunner runner,
      byte[] token, Map<String, ISFColumnMapEntry> columnMap)
  {
    // Called back from processDataDesc once per row, so objList_ must already hold a list, which
    // is why getData and get assign it before processing.
    ISFEnqueueImpl impl = new ISFEnqueueImpl(allOpt_);
    impl.setRunner(runner);
    impl.setToken(token);
    impl.setColumnMap(columnMap);

    // Add it to the list.
    objList_.add(impl);
    return impl;
  }

}
