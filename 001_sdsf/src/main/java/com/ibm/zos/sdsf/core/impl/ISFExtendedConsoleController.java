package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFExtendedConsole;
import com.ibm.zos.sdsf.core.ISFExtendedConsoleRunner;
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
 * Controller for the EMCS service definition; unlike the ENQ controller it has no option flag, so
 * every object uses the plain command.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Partner, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFExtendedConsoleController extends ISFBaseController
{
  private final static String PNAME = ISFExtendedConsoleController.class
                                        .getPackage()
                                        .getName();
  private final static String CNAME = ISFExtendedConsoleController.class.getName();
  private final static Logger trc = Logger.getLogger(PNAME);
  
  // The object list
  private List<ISFExtendedConsole> objList_;

  // NLS instance for this class
  private static final ISFJNLS nls = new ISFJNLS();

  /**
   * Constructor for the controller.
   */
  public ISFExtendedConsoleController()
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
  protected final ISFExtendedConsole get(ISFBaseRunner runner)
  {
    if (trc.isLoggable(Level.FINER))
      trc.entering(CNAME, "get");

    ISFRequestSettings settings = runner.getRequestSettings();
    ISFRequestResults results = runner.getRequestResults();
    ISFExtendedConsole con = null;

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
      // ISFGET by token targets a single row; objList_ is replaced, so a list earlier returned by
      // getData on this controller is not the one filled.
      objList_ = new ArrayList<>(1);
      // Process the data.
      processDataDesc(this, runner, cddBuf, rowBuf);
      // Exactly one row is required; zero or several rows give null instead of a guess.
      if (objList_ != null && objList_.size() == 1)
        con = objList_.get(0);
    }

    // Terminate SDSF.
    c.terminateSDSF();

    if (trc.isLoggable(Level.FINER))
      trc.exiting(CNAME, "get", rc);

    return con;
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
  public final List<ISFExtendedConsole> getData(ISFExtendedConsoleRunner runner)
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
    sb.append(ISFExtendedConsoleImpl.EMCS_COMMAND);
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
      // Rows are counted first so the list is sized once before processDataDesc calls
      // createInstance per row.
      int numRows = getNumRows(cddBuf, rowBuf);
      objList_ = new ArrayList<>(numRows);
      // Process the data.
      processDataDesc(this, runner, cddBuf, rowBuf);
    }

    // Terminate SDSF.
    c.terminateSDSF();

    // Thrown only after terminateSDSF, so no session is left open; the results carry the messages
    // for the failing rc.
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
  protected final ISFExtendedConsole createInstance(ISFBaseRunner runner,
      byte[] token, Map<String, ISFColumnMapEntry> columnMap)
  {
    // Invoked once per row during processDataDesc, so objList_ must be assigned before processing
    // starts.
    ISFExtendedConsoleImpl impl = new ISFExtendedConsoleImpl();
    impl.setRunner(runner);
    impl.setToken(token);
    impl.setColumnMap(columnMap);

    // Add it to the list.
    objList_.add(impl);
    return impl;
  }
}
