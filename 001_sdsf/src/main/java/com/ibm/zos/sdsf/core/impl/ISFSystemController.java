package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSystem;
import com.ibm.zos.sdsf.core.ISFSystemRunner;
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
  * Provides support entry points to obtain System object data.<p>
  *
  * OO application programming interface (API) that a SDSF client
  * can use to invoke the SDSF server functions.<p>
  *
  */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFSystemController extends ISFBaseController {
   private static final String PNAME = ISFSystemController.class.getPackage().getName();
   private static final String CNAME = ISFSystemController.class.getName();
   private static final Logger trc = Logger.getLogger(PNAME);

   /**
     * Objects built from the returned rows.
     */
   private List<ISFSystem> objList_;

   private static final ISFJNLS nls = new ISFJNLS();


   /**
     * Instantiates a ISFSystem object to be used as part of the
     * ISFSystemController.getData API.
     *
     * @param   runner      Basic re-usable request settings, including search
     *                      filter(s), requested fields and field properties.
     *
     * @return  A ISFSystem object represented by the row buffer.
     */
   @Override
   protected final ISFSystem createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> columnMap)
   {
      ISFSystemImpl ss = new ISFSystemImpl();
      ss.setRunner(runner);
      ss.setToken(token);
      ss.setColumnMap(columnMap);

      // Requires objList_ to be allocated by get or getData before decoding starts, or this throws
      // NullPointerException.
      objList_.add(ss);
      return ss;
   }


   /**
     * Get a single System object.
     *
     * @param   runner  Runner object used to decode Rows & Cells.
     */
   protected final ISFSystem get(ISFBaseRunner runner)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "get");
      }

      // Setup data refs
      ISFRequestResults requestResults = runner.getRequestResults();
      ISFRequestSettings requestSettings = runner.getRequestSettings();

      // Default return is no object
      ISFSystem ss = null;

      // Build get command line
      StringBuffer line = new StringBuffer();
      line.append(ISFConstants.HostCommand.ISFGET);
      line.append(" ");
      line.append(getPrimaryCommand());
      line.append(" ");
      line.append("TOKEN");
      line.append("(");
      line.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
      line.append(")");
      line.append(" ");
      line.append("(");
      line.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
      line.append(")");

      // Perform the SDSF invocation.
      ISFController ic = new ISFController();
      // A failed invocation is not thrown here; get returns null and leaves the details in
      // requestResults.
      int rc = ic.invokeSDSF(line.toString(), requestSettings, requestResults);

      // Process returned data
      if (rc == 0) {
         // Map returned data into objects
         ByteBuffer cddb = ic.getcddBuf();
         ByteBuffer rowb = ic.getRowBuf();
         // Sized for the single row expected for one token; the list is replaced on every call.
         objList_ = new ArrayList<ISFSystem>(1);

         // Decode buffers into objects
         processDataDesc(this, runner, cddb, rowb);

         // Exactly one decoded row gives a result; zero or several rows return null.
         if ((objList_ != null) && (objList_.size() == 1)) {
            ss = objList_.get(0);
         }
      }

      // Runs whether or not rc is 0, so the controller is always terminated before returning.
      ic.terminateSDSF();

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "get", Integer.valueOf(rc));
      }

      return ss;
   }


   /**
     * Get one or more System Objects.
     *
     * @param   runner  SystemRunner object used to decode Rows & Cells.
     */
   public final List<ISFSystem> getData(ISFSystemRunner runner)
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
      // SYS is the fixed command for the system listing; only the command word differs from the
      // subsystem controller.
      line.append("SYS");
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
         // Used only as the list's initial capacity; objects are added through createInstance
         // during processDataDesc.
         int rows = getNumRows(cddb, rowb);
         objList_ = new ArrayList<ISFSystem>(rows);

         processDataDesc(this, runner, cddb, rowb);
      }

      // Placed before the rc check so the controller is ended even when the exception below is
      // thrown.
      ic.terminateSDSF();

      if (rc != 0) {
         // The exception carries requestResults so callers can read the returned messages.
         ISFException exception = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
         exception.setRequestResults(requestResults);
         trc.throwing(CNAME, "getData", exception);
         throw exception;
      }

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "getData");
      }

      // Returns the field itself; a later get or getData on this controller reassigns it.
      return objList_;
   }
}
