package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFAsm;
import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ISFAsmController class allows getting the address space data returned
 * by the SDSF AS command. This controller class is responsible for managing
 * instances of {@link com.ibm.zos.sdsf.core.impl.ISFAsmImpl ISFAsmImpl} class.
 * This class is not thread safe.
 *
 * @see com.ibm.zos.sdsf.core.ISFAsm ISFAsm
 * @see com.ibm.zos.sdsf.core.impl.ISFAsmImpl ISFAsmImpl
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright ExampleCo Ltd. 2010, 2019. "
        + "Copyright Othervendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - "
        + "USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH EXAMPLECO LTD.")

public class ISFAsmController extends ISFBaseController {

        /**
         * The logger is shared at package level, while CNAME tags the entries as coming from this
         * class.
         */
        private static final String PNAME = ISFAsmController.class.getPackage().getName();
        private static final String CNAME = ISFAsmController.class.getName();
        private static final Logger trc = Logger.getLogger(PNAME);

        /**
         * objList_ is filled only through createInstance while processDataDesc runs, and each call
         * to get or getData replaces it.
         */
        private List<ISFAsm> objList_; // List for Asm

        // NLS
        private static final ISFJNLS nls = new ISFJNLS();

        /**
         * Returns the ISFAsm object for the token of the primary base object.
         * <p>
         * This method is called from the {@link ISFAsmImpl#get()} method.
         * </p>
         *
         * @param runner
         * The runner object providing the request settings and results
         *
         * @return
         * The ISFAsm object corresponding to the token of the primary base
         * object (could be null if not found).
         */
        protected final ISFAsm get(ISFBaseRunner runner) {

                if (trc.isLoggable(Level.FINER))
                        trc.entering(CNAME, "get"); //$NON-NLS-1$

                // The runner supplies both the settings that shape the command and the results
                // object that collects SDSF messages.
                com.ibm.zos.sdsf.core.ISFRequestSettings requestSettings = runner.getRequestSettings();
                com.ibm.zos.sdsf.core.ISFRequestResults requestResults = runner.getRequestResults();

                /* Set the return data value to null */
                ISFAsm retData = null;

                /* ignore other settings */
                StringBuffer command = new StringBuffer();
                // The command is ISFGET <primary command> TOKEN('<token>') (<settings>), which
                // looks up the single AS row that the primary base object refers to.
                command.append(ISFConstants.HostCommand.ISFGET);
                command.append(" ");
                command.append(this.getPrimaryCommand());
                command.append(" ");
                command.append("TOKEN");
                command.append("(");
                // The token is quoted so that SDSF takes it as a single operand.
                command.append(ISFUtil.encloseQuotes(this.getPrimaryBase().getToken()));
                command.append(")");
                command.append(" ");
                command.append("(");
                // Only the settings that apply to ISFGET are emitted, so other settings are
                // ignored.
                command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
                command.append(")");

                /* Instantiate a worker object for interfacing with SDSF */
                ISFController worker = new ISFController();

                /* Call SDSF */
                int rc = worker.invokeSDSF(command.toString(),
                                           requestSettings,
                                           requestResults);

                /* Check the return code */
                if (rc == 0) {
                        /* Returned OK, get the returned buffer */
                        ByteBuffer cddBuf = worker.getcddBuf();
                        // Both buffers are read only when rc is zero.
                        ByteBuffer rBuf = worker.getRowBuf();

                        /**
                         * Pass this controller object so that the
                         * createInstance method of this class is called
                         * for each row while the returned data description
                         * buffer is parsed and the data in the returned
                         * row buffer is read.
                         */
                        objList_ = new java.util.ArrayList<ISFAsm>(1);
                        // createInstance appends to objList_ for every row, so the list has to be
                        // created before this call.
                        processDataDesc(this, runner, cddBuf, rBuf);
                        /* If we have a valid (populated) list of ISFAsm objects */
                        if ((objList_ != null) && (objList_.size() == 1))
                                retData = objList_.get(0);
                }
                /* Terminate the SDSF object created earlier */
                worker.terminateSDSF();
                // terminateSDSF always runs. A failed get gives back null instead of throwing, and
                // the details stay in requestResults.
                if (trc.isLoggable(Level.FINER))
                        trc.exiting(CNAME, "get", rc); //$NON-NLS-1$

                /*
                 * Return the ISFAsm object corresponding to the token of the
                 * primary base object
                 */
                return retData;
        }

        /**
         * Returns a List of ISFAsm objects satisfying the request specified by the given
         * ISFAsmRunner object.
         *
         * @param runner
         * The ISFAsmRunner object specifying the request parameters
         *
         * @return
         * The List of ISFAsm objects (could be empty).
         *
         * @exception ISFException
         * Thrown if the SDSF ISFEXEC request fails
         *
         */
        public final List<ISFAsm>
                getData(
                        com.ibm.zos.sdsf.core.ISFAsmRunner runner)
                                throws com.ibm.zos.sdsf.core.ISFException {

                if (trc.isLoggable(Level.FINER))
                        trc.entering(CNAME, "getData"); //$NON-NLS-1$

                // getData lists the address spaces with ISFEXEC, and a non-zero return code raises
                // ISFException.
                com.ibm.zos.sdsf.core.ISFRequestSettings requestSettings = runner.getRequestSettings();
                com.ibm.zos.sdsf.core.ISFRequestResults requestResults = runner.getRequestResults();

                StringBuffer command = new StringBuffer();
                command.append(ISFConstants.HostCommand.ISFEXEC);
                command.append(" ");
                // AS_COMMAND already contains its own quotes, so the two words go to ISFEXEC as
                // one operand.
                command.append(ISFAsmImpl.AS_COMMAND);
                command.append(" ");
                command.append("(");
                // Only the settings that apply to ISFEXEC are emitted here.
                command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
                command.append(")");

                /* Instantiate a worker object for interfacing with SDSF */
                ISFController worker = new ISFController();

                /* Call SDSF */
                int rc = worker.invokeSDSF(command.toString(), requestSettings, requestResults);

                /* Check the return code */
                if (rc == 0) {
                        /* Returned OK, get the returned buffer */
                        ByteBuffer cddBuf = worker.getcddBuf();
                        // The buffers are taken from the worker before terminateSDSF releases it.
                        ByteBuffer rBuf = worker.getRowBuf();

                        /*
                         * Set the initial capacity of the list to the number of
                         * rows returned
                         */
                        int capacity = getNumRows(cddBuf, rBuf);
                        // The list is presized to the row count. With zero rows an empty list is
                        // still created and returned.
                        objList_ = new java.util.ArrayList<ISFAsm>(capacity);

                        /**
                         * Pass this controller object so that the
                         * createInstance method of this class is called
                         * for each row while the returned data description
                         * buffer is parsed and the data in the returned
                         * row buffer is read.
                         */
                        processDataDesc(this, runner, cddBuf, rBuf);
                }

                /* Terminate the SDSF object created earlier */
                worker.terminateSDSF();

                /* If the return code is non-zero, we have a problem */
                if (rc != 0) {
                        /* We have a problem, create an exception object */
                        ISFException exc = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));

                        // set ISFRequestResults
                        exc.setRequestResults(requestResults);

                        /* Log a message */
                        trc.throwing(CNAME, "getData", exc);

                        /* Throw the exception object */
                        throw exc;
                }

                // This point is reached only when rc was zero; otherwise the exception above,
                // carrying requestResults, has already been thrown.
                if (trc.isLoggable(Level.FINER))
                        trc.exiting(CNAME, "getData"); //$NON-NLS-1$
                /*
                 * Return the list of ISFAsm objects
                 */
                return objList_;
        }

        /**
         * Handler method to add an ISFAsm object to the returned ISFAsm object list.
         * This method is called from the response parser routine.
         *
         * @param runner
         * The runner object owning the created ISFAsm object
         *
         * @param token
         * The token field for the object
         *
         * @param cMap
         * The (optional) Map object containing column names/values for the
         * corresponding row to be included within the created ISFAsm object
         *
         * @return The newly created ISFAsm object.
         *
         * @see
         * com.ibm.zos.sdsf.core.impl.ISFBaseImpl ISFBaseImpl
         */
        @Override
        protected final ISFAsm createInstance(ISFBaseRunner runner,
                                              byte[] token,
                                              Map<String, ISFColumnMapEntry> cMap) {
                // Each row becomes an ISFAsmImpl that keeps the runner, the row token and the
                // column map, so it can later issue its own requests.
                ISFAsmImpl ret = new ISFAsmImpl();
                ret.setRunner(runner);
                ret.setToken(token);
                ret.setColumnMap(cMap);
                // Relies on objList_ having been created by get or getData before processDataDesc
                // calls back here.
                objList_.add(ret);
                return ret;
        }
}
