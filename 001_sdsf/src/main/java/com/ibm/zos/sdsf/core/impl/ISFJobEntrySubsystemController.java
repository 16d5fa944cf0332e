package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobEntrySubsystem;
import com.ibm.zos.sdsf.core.ISFJobEntrySubsystemRunner;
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

/** Job Entry Subsystem page controller.
 *
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJobEntrySubsystemController extends ISFBaseController
{
   private static final String         PNAME      = ISFJobEntrySubsystemController.class
                                                     .getPackage().getName();
   private static final String         CNAME      = ISFJobEntrySubsystemController.class
                                                     .getName();
   private static final Logger         trc        = Logger.getLogger(PNAME);

   /**
    * List of objects used each time processDataDesc is called.
    */
   private List<ISFJobEntrySubsystem>  objList_;

   private static final ISFJNLS nls = new ISFJNLS();

   /**
    * Runs an isfget command for the primary JES object.
    */
   protected final ISFJobEntrySubsystem get(ISFBaseRunner runner)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "get"); //$NON-NLS-1$

      ISFRequestSettings req = runner.getRequestSettings();
      ISFRequestResults res = runner.getRequestResults();
      ISFJobEntrySubsystem jesS = null;

      // Builds "ISFGET <command> TOKEN(<quoted token>) (<options>)". The token is quoted by
      // encloseQuotes, and the options come from the request settings for ISFGET.
      StringBuffer invoke = new StringBuffer();
      invoke.append(ISFConstants.HostCommand.ISFGET);
      invoke.append(" "); //$NON-NLS-1$

      invoke.append(getPrimaryCommand());
      invoke.append(" "); //$NON-NLS-1$
      invoke.append("TOKEN"); //$NON-NLS-1$
      invoke.append("("); //$NON-NLS-1$
      invoke.append( ISFUtil.encloseQuotes(getPrimaryBase().getToken()) );
      invoke.append(")"); //$NON-NLS-1$

      invoke.append(" "); //$NON-NLS-1$
      invoke.append("("); //$NON-NLS-1$
      invoke.append(req.toInvocationString(ISFConstants.HostCommand.ISFGET));
      invoke.append(")"); //$NON-NLS-1$

      ISFController controller = new ISFController();

      // A nonzero rc skips row processing, and get then returns null instead of throwing.
      int rc = controller.invokeSDSF(invoke.toString(), req, res);

      // If the SDSF Invocation call is successful, process the data
      if (rc == 0)
      {
         ByteBuffer cddBuf = controller.getcddBuf();
         ByteBuffer rowBuf = controller.getRowBuf();

         // Retrieve the single row from the list
         objList_ = new ArrayList<ISFJobEntrySubsystem>(1);
         // processDataDesc calls createInstance once per row, and createInstance appends to
         // objList_. The list must therefore be allocated before this call.
         processDataDesc(this, runner, cddBuf, rowBuf);

         // Only exactly one row yields a result; zero rows or several rows leave jesS null.
         if ((objList_ != null) && (objList_.size() == 1))
         {
            jesS = objList_.get(0);
         }// End if

      }// End if

      // Termination runs whether or not the invocation succeeded.
      controller.terminateSDSF();

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "get", rc); //$NON-NLS-1$

      return jesS;
   }// End of get()

   /**
    * Runs an isfexec command for the JES panel and returns its rows.
    */
   public final List<ISFJobEntrySubsystem> getData(ISFJobEntrySubsystemRunner runner)
         throws ISFException
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "getData"); //$NON-NLS-1$
      ISFRequestSettings req = runner.getRequestSettings();
      ISFRequestResults res = runner.getRequestResults();
      ByteBuffer cddBuf = null;
      ByteBuffer rowBuf = null;

      // Builds "ISFEXEC JES (<options>)" using the shared JES_COMMAND constant.
      StringBuffer invoke = new StringBuffer();
      invoke.append(ISFConstants.HostCommand.ISFEXEC);
      invoke.append(" "); //$NON-NLS-1$
      invoke.append(ISFJobEntrySubsystemImpl.JES_COMMAND);
      invoke.append(" "); //$NON-NLS-1$
      invoke.append("("); //$NON-NLS-1$
      invoke.append(req.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
      invoke.append(")"); //$NON-NLS-1$

      ISFController controller = new ISFController();
      int rc = controller.invokeSDSF(invoke.toString(), req, res);

      if (0 == rc)
      {
         // Process the Data Description and Row Data buffers to build the
         // ISF*
         // Objects.
         // Data buffers were returned in the controller object

         cddBuf = controller.getcddBuf();
         rowBuf = controller.getRowBuf();

         // The row count only sizes the list; processDataDesc still adds the entries.
         int numrows = getNumRows(cddBuf, rowBuf);
         objList_ = new ArrayList<ISFJobEntrySubsystem>(numrows);
         processDataDesc(this, runner, cddBuf, rowBuf);
      } // End If

      // Termination happens before the rc check, so it also runs on the failure path that throws.
      controller.terminateSDSF();

      if (0 != rc)
      {
         // The exception carries the request results, so callers can inspect the messages returned
         // for the failed call.
         ISFException e = new ISFException(
               nls.getText("exc.sdsf_invocation_failed", rc));
         e.setRequestResults(res);
         trc.throwing(CNAME, "getData", e);
         throw e;
      } // End If

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "getData"); //$NON-NLS-1$
      // On success the list holds one object for each row that processDataDesc processed.
      return objList_;

   }// End of getData()


   /** Create instance of ISFJobEntrySubsystem implementation.
    * @see com.ibm.zos.sdsf.core.impl.ISFBaseController#createInstance(ISFBaseRunner, byte[], Map)
    */
   @Override
   protected final ISFJobEntrySubsystem createInstance(
         ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> columnMap)
   {
      ISFJobEntrySubsystemImpl jesS = new ISFJobEntrySubsystemImpl();
      jesS.setRunner(runner);
      jesS.setToken(token);
      jesS.setColumnMap(columnMap);
      // objList_ must already be allocated by get or getData; if it is null, this throws
      // NullPointerException.
      objList_.add(jesS);
      return jesS;
   }// End of createInstance()


}// End of class ISFJobEntrySubsystemController
