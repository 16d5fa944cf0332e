package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSubSystem;
import com.ibm.zos.sdsf.core.ISFSubSystemRunner;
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
  * Provides support entry points to obtain Subsystem object data.<p>
  *
  * OO application programming interface (API) that a SDSF client
  * can use to invoke the SDSF server functions.<p>
  *
  *
  * <h5>Subsystem object columns</h5>
  * This section describes the 'Subsystem' object columns.<p>
  *
  * <dl>
  *    <p><dt><b>name</b></dt><p>
  *    <dd>holds the subsystem name</dd><p>
  *
  *    <p><dt><b>type</b></dt><p>
  *    <dd>holds the subsystem type</dd><p>
  *
  *    <p><dt><b>status</b></dt><p>
  *    <dd>holds a value indicating the status of the subsystem</dd><p>
  *
  *    <p><dt><b>primary</b></dt><p>
  *    <dd>holds a value indicating whether the subsystem is a primary subsystem</dd><p>
  *
  *    <p><dt><b>dynamic</b></dt><p>
  *    <dd>holds a value indicating whether the subsystem is dynamic</dd><p>
  *
  *    <p><dt><b>setssi</b></dt><p>
  *    <dd>holds a value indicating whether this subsystem can be defined through
  *        a SETSSI command</dd><p>
  *
  *    <p><dt><b>sysname</b></dt><p>
  *    <dd>holds the name of the system that includes the reported subsystem</dd><p>
  * </dl>
  *
  */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFSubSystemController extends ISFBaseController {
   private static final String PNAME = ISFSubSystemController.class.getPackage().getName();
   private static final String CNAME = ISFSubSystemController.class.getName();
   private static final Logger trc = Logger.getLogger(PNAME);

   /**
     * Objects built from the returned rows.
     */
   private List<ISFSubSystem> objList_;

   private static final ISFJNLS nls = new ISFJNLS();


   /**
     * Instantiates a ISFSubSystem object to be used as part of the
     * ISFSubSystemController.getData API.
     *
     * @param   runner      Basic re-usable request settings, including search
     *                      filter(s), requested fields and field properties.
     *
     * @return  A ISFSubSystem object represented by the row buffer.
     */
   @Override
   protected final ISFSubSystem createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> columnMap)
   {
      ISFSubSystemImpl ss = new ISFSubSystemImpl();
      ss.setRunner(runner);
      ss.setToken(token);
      ss.setColumnMap(columnMap);

      // Adds every decoded object to objList_, so objList_ must be assigned before processDataDesc
      // runs; otherwise this throws NullPointerException.
      objList_.add(ss);
      return ss;
   }


   /**
     * Get a single SubSystem object.
     *
     * @param   runner  Runner object used to decode Rows & Cells.
     */
   protected final ISFSubSystem get(ISFBaseRunner runner)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         // Entry and exit are traced only at FINER, so nothing is built for the logger when
         // tracing is off.
         trc.entering(CNAME, "get");
      }

      // Setup data refs
      ISFRequestResults requestResults = runner.getRequestResults();
      ISFRequestSettings requestSettings = runner.getRequestSettings();

      // Default return is no object
      ISFSubSystem ss = null;

      // Build get command line
      StringBuffer line = new StringBuffer();
      line.append(ISFConstants.HostCommand.ISFGET);
      line.append(" ");
      line.append(getPrimaryCommand());
      line.append(" ");
      line.append("TOKEN");
      line.append("(");
      // The token of the primary base object selects the row to re-fetch, so setPrimaryBase must
      // be called before get.
      line.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
      line.append(")");
      line.append(" ");
      line.append("(");
      // The settings are rendered for ISFGET here, which can differ from the ISFEXEC rendering
      // used by getData.
      line.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
      line.append(")");

      // Perform the SDSF invocation.
      ISFController ic = new ISFController();
      // A nonzero rc is not thrown here; get reports failure only by returning null, with details
      // left in requestResults.
      int rc = ic.invokeSDSF(line.toString(), requestSettings, requestResults);

      // Process returned data
      if (rc == 0) {
         // Map returned data into objects
         ByteBuffer cddb = ic.getcddBuf();
         ByteBuffer rowb = ic.getRowBuf();
         // Created fresh on every call, so objects from an earlier get or getData are not mixed
         // into this result.
         objList_ = new ArrayList<ISFSubSystem>(1);

         // Decode buffers into objects
         processDataDesc(this, runner, cddb, rowb);

         // Only exactly one decoded row counts as a result; zero rows or several rows both leave
         // ss as null.
         if ((objList_ != null) && (objList_.size() == 1)) {
            ss = objList_.get(0);
         }
      }

      // Called whether or not the invocation succeeded, after the buffers have been decoded, so
      // the controller is ended on both paths.
      ic.terminateSDSF();

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "get", Integer.valueOf(rc));
      }

      return ss;
   }


   /**
     * Get one or more SubSystem Objects.
     *
     * @param   runner  SubSystemRunner object used to decode Rows & Cells.
     */
   public final List<ISFSubSystem> getData(ISFSubSystemRunner runner)
      throws ISFException
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "getData");
      }

      // Setup data refs
      ISFRequestSettings requestSettings = runner.getRequestSettings();
      ISFRequestResults requestResults = runner.getRequestResults();
      int rc;

      // Build get command line
      StringBuffer line = new StringBuffer();
      line.append(ISFConstants.HostCommand.ISFEXEC);
      line.append(" ");
      // SSI is the fixed command for the subsystem listing, matching the SSI_COMMAND that
      // ISFSubSystemImpl sets.
      line.append("SSI");
      line.append(" ");
      line.append("(");
      line.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
      line.append(")");

      // Perform the SDSF invocation.
      ISFController ic = new ISFController();
      rc = ic.invokeSDSF(line.toString(), requestSettings, requestResults);

      // Process returned data
      if (rc == 0) {
         // Map returned data into objects
         ByteBuffer cddb = ic.getcddBuf();
         ByteBuffer rowb = ic.getRowBuf();
         // The row count only sizes the list up front; the actual contents come from
         // createInstance callbacks during processDataDesc.
         int rows = getNumRows(cddb, rowb);
         objList_ = new ArrayList<ISFSubSystem>(rows);

         processDataDesc(this, runner, cddb, rowb);
      }

      // Terminates before the rc check so the controller is ended even when an exception is thrown
      // below.
      ic.terminateSDSF();

      if (rc != 0) {
         // The failure exception carries requestResults so callers can inspect the messages
         // returned for the failed invocation.
         ISFException exception = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
         exception.setRequestResults(requestResults);
         trc.throwing(CNAME, "getData", exception);
         throw exception;
      }

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "getData");
      }

      // Returns the field itself, so a later call on this controller replaces it rather than
      // changing the list already returned.
      return objList_;
   }
}
