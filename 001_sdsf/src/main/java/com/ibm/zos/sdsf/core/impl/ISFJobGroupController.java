/*
 * Builds SDSF host commands for job groups and turns the returned data-description and row buffers
 * into ISFJobGroupImpl objects. get() issues ISFGET for the single object named by the primary
 * base's token, while getData() issues ISFEXEC JG for the whole panel and adds job-queue settings.
 * Both methods create a fresh objList_ before calling processDataDesc, because createInstance
 * appends every object it builds to that list. Each call runs terminateSDSF whether or not the
 * invocation succeeded, and each call replaces the list left by the previous one.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobGroup;
import com.ibm.zos.sdsf.core.ISFJobGroupRunner;
import com.ibm.zos.sdsf.core.ISFJobQueueSettings;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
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

/** Job Group Controller.
 *
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJobGroupController extends ISFBaseController
{
   private static final String PNAME = ISFJobGroupController.class.getPackage().getName();
   private static final String CNAME = ISFJobGroupController.class.getName();
   private static final Logger trc   = Logger.getLogger(PNAME);

   /**
    * List of objects used each time processDataDesc is called.
    */
   private List<ISFJobGroup>           objList_;
   /**
    * Supplies the localized message text for the exception thrown by getData.
    */
   private static ISFJNLS nls = new ISFJNLS();
   public ISFJobGroupController()
   {
   }

   /**
    * Runs a isfget command for a given ISFJobGroup object.
    *
    * @param runner runner supplying the request settings and results
    * @return the job group, or null if none was returned
    */
   protected final ISFJobGroup get(ISFBaseRunner runner)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "get");

      ISFRequestSettings req = runner.getRequestSettings();
      ISFRequestResults res = runner.getRequestResults();
      ISFJobGroup jobGroup = null;

      StringBuffer invoke = new StringBuffer();
      invoke.append(ISFConstants.HostCommand.ISFGET);
      invoke.append(" ");

      // Depends on setPrimaryCommand and setPrimaryBase having been called first, as the Impl
      // classes do before calling get.
      invoke.append(getPrimaryCommand());
      invoke.append(" ");
      invoke.append("TOKEN");
      invoke.append("(");
      invoke.append( ISFUtil.encloseQuotes(getPrimaryBase().getToken()) );
      invoke.append(")");

      invoke.append(" ");
      invoke.append("(");
      invoke.append(req.toInvocationString(ISFConstants.HostCommand.ISFGET));
      invoke.append(")");

      ISFController controller = new ISFController();

      // A nonzero code skips buffer processing, so get returns null instead of throwing, unlike
      // getData.
      int rc = controller.invokeSDSF(invoke.toString(), req, res);

      // If the SDSF Invocation call is successful, process the data
      if (rc == 0)
      {
         ByteBuffer cddBuf = controller.getcddBuf();
         ByteBuffer rowBuf = controller.getRowBuf();

         // Retrieve the jobGroup from the list
         objList_ = new ArrayList<ISFJobGroup>(1);
         // objList_ must already exist here, since createInstance adds to it.
         processDataDesc(this, runner, cddBuf, rowBuf);

         // Zero rows or more than one row both leave jobGroup null.
         if ((objList_ != null) && (objList_.size() == 1))
         {
            jobGroup = objList_.get(0);
         }
      }

      // Runs on both the success and failure paths, after the buffers have been consumed.
      controller.terminateSDSF();

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME,"get",rc);

      return jobGroup;
   }

   /**
    * Returns every row of the JG panel; a nonzero invocation code becomes an ISFException that
    * carries the request results.
    */
   public final List<ISFJobGroup> getData(ISFJobGroupRunner runner)
         throws ISFException
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "getData");
      ISFRequestSettings req = runner.getRequestSettings();
      ISFRequestResults res = runner.getRequestResults();
      ByteBuffer cddBuf = null;
      ByteBuffer rowBuf = null;

      StringBuffer invoke = new StringBuffer();
      invoke.append(ISFConstants.HostCommand.ISFEXEC);
      invoke.append(" ");
      invoke.append("JG");
      invoke.append(" ");
      invoke.append("(");
      invoke.append(req.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
      invoke.append(")");

      // Job-queue settings are derived from the request settings, and both objects go to
      // invokeSDSF as an array so each contributes to the request.
      ISFJobQueueSettings jReq = new ISFJobQueueSettings(req);

      ISFSettings[] extraArray = { req, jReq };
      ISFController controller = new ISFController();

      int rc = controller.invokeSDSF(invoke.toString(), extraArray, res);

      if (0 == rc)
      {
         // Process the Data Description and Row Data buffers to build the
         // ISF*Objects.

         cddBuf = controller.getcddBuf();
         rowBuf = controller.getRowBuf();

         // Presizes the list to the row count taken from the buffers, which createInstance then
         // fills.
         int numrows = getNumRows(cddBuf, rowBuf);
         objList_ = new ArrayList<ISFJobGroup>(numrows);
         processDataDesc(this, runner, cddBuf, rowBuf);
      }

      // Called before the failure check so the session is ended even when an exception follows.
      controller.terminateSDSF();

      // If SDSF request didn't complete successfully -- throw exception
      if (0 != rc)
      {
         // The message key embeds rc, and the attached results let the caller inspect what SDSF
         // reported.
         ISFException e = new ISFException(
               nls.getText("exc.sdsf_invocation_failed", rc));
         e.setRequestResults(res);
         trc.throwing(CNAME, "getData", e);
         throw e;
      }

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "getData", rc);

      return objList_;

   }

   @Override
   protected final ISFJobGroup createInstance(ISFBaseRunner runner, byte[] token,
         Map<String,ISFColumnMapEntry> columnMap)
   {
      // Each object gets the runner, its row token and the column map, so it can later read values
      // and issue its own requests.
      ISFJobGroupImpl jobGroup = new ISFJobGroupImpl();
      jobGroup.setRunner(runner);
      jobGroup.setToken(token);
      jobGroup.setColumnMap(columnMap);
      objList_.add(jobGroup);
      return (ISFJobGroup) jobGroup;
   }
}
