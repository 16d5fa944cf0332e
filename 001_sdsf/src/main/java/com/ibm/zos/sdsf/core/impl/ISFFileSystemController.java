package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFFileSystem;
import com.ibm.zos.sdsf.core.ISFFileSystemRunner;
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
 * Controller for the FS service definition; the list command is written inline as "FS" instead of
 * a constant on the implementation class.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Partner, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFFileSystemController extends ISFBaseController
{
  private final static String PNAME = ISFFileSystemController.class
                                        .getPackage()
                                        .getName();
  private final static String CNAME = ISFFileSystemController.class.getName();
  private final static Logger trc = Logger.getLogger(PNAME);
  
  // The object list
  private List<ISFFileSystem> objList_;

  // NLS instance for this class
  private static final ISFJNLS nls = new ISFJNLS();

  /**
   * Constructor for the controller.
   */
  public ISFFileSystemController()
  {
    super();
  }

  /**
   * Issues an ISFGET command.
   * 
   * @param runner The runner for the command.
   * 
   * @return The reloaded object, or <code>null</code> if it could not be obtained.
   */
  protected final ISFFileSystem get(ISFBaseRunner runner)
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "get");

    ISFRequestSettings settings = runner.getRequestSettings();
    ISFRequestResults results = runner.getRequestResults();
    ISFFileSystem fs = null;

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

    if (rc == 0)
    {
      // Initialize the objects.
      ByteBuffer cddBuf = c.getcddBuf();
      ByteBuffer rowBuf = c.getRowBuf();
      // ISFGET by token returns one row; objList_ is replaced for this call.
      objList_ = new ArrayList<>(1);
      // Process the data.
      processDataDesc(this, runner, cddBuf, rowBuf);
      // Null unless exactly one row came back, which also covers a nonzero rc.
      if (objList_ != null && objList_.size() == 1)
        fs = objList_.get(0);
    }

    // Terminate SDSF.
    c.terminateSDSF();

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "get", rc);

    return fs;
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
  public final List<ISFFileSystem> getData(ISFFileSystemRunner runner)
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
    // The command name must match what the file system objects use for their own actions, since
    // get() reloads with the object's stored command.
    sb.append("FS");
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
      // Sizes the list from the returned row count before createInstance appends each row.
      int numRows = getNumRows(cddBuf, rowBuf);
      objList_ = new ArrayList<>(numRows);
      // Process the data.
      processDataDesc(this, runner, cddBuf, rowBuf);
    }

    // Terminate SDSF.
    c.terminateSDSF();

    // Raised after terminateSDSF so the session is closed; results are attached for the caller to
    // inspect.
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
  protected final ISFFileSystem createInstance(ISFBaseRunner runner,
      byte[] token, Map<String, ISFColumnMapEntry> columnMap)
  {
    // Called per row from processDataDesc and appends to objList_, which getData or get must have
    // assigned beforehand.
    ISFFileSystemImpl impl = new ISFFileSystemImpl();
    impl.setRunner(runner);
    impl.setToken(token);
    impl.setColumnMap(columnMap);

    // Add it to the list.
    objList_.add(impl);
    return impl;
  }

}
