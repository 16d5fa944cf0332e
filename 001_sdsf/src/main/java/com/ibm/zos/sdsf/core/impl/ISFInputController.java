package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFInput;
import com.ibm.zos.sdsf.core.ISFInputRunner;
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

/**
 * The controller class for an ISFInput row object.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP.")
public class ISFInputController extends ISFBaseController
{
	/**
	 * Package name.
	 */
	private static final String PNAME = 
        ISFInputController.class.getPackage().getName();

	/**
	 * Class name.
	 */
	private static final String CNAME = 
		ISFInputController.class.getName();

    /**
	 * Trace.
	 */
    private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Row object list.
	 */
	private List <ISFInput> objList_;

	/**
	 * NLS object.
	 */
	private static ISFJNLS nls = new ISFJNLS();

	/**
	 * Constructor
	 */
	public ISFInputController()
	{
		
	}

	/**
     * Obtains a single ISFInput row defined by the token of the primary base.
     * 
     * @param runner
     *            runner to be used to drive the SDSF command
     * 
     * @return ISFInput row object
     */
    protected final ISFInput get(ISFBaseRunner runner)
    {
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "get");
		}
		
        ISFRequestSettings rs = runner.getRequestSettings();
        ISFRequestResults rr = runner.getRequestResults();

        ISFInput inp = null;

        // The command takes the form "ISFGET <primary command> TOKEN('<token>') (<settings>)", so
        // only the single row named by the token is requested.
        StringBuffer hcmdBuf = new StringBuffer();
        hcmdBuf.append(ISFConstants.HostCommand.ISFGET);
        hcmdBuf.append(" ");
        hcmdBuf.append(getPrimaryCommand());
        hcmdBuf.append(" ");
        hcmdBuf.append("TOKEN");
        hcmdBuf.append("(");
        hcmdBuf.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        hcmdBuf.append(")");
        
        hcmdBuf.append(" ");
        hcmdBuf.append("(");
        hcmdBuf.append(rs.toInvocationString(ISFConstants.HostCommand.ISFGET));
        hcmdBuf.append(")");

        // invoke the controller
        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(hcmdBuf.toString(), rs, rr);

        // On a nonzero return code no row is built and null is returned; unlike getData, no
        // exception is raised.
        if (rc == 0)
        {
            // get the return buffers after the request
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rdssBuf = controller.getRowBuf();

            // allocate the row object list with size 1
            objList_ = new ArrayList <ISFInput> (1); 

			// process the data descriptors from CDD & RDSS
            processDataDesc(this, runner, cddBuf, rdssBuf);
			
			// Anything other than exactly one row, whether zero or several, gives null.
			if(objList_ != null && objList_.size() == 1){
	            inp = objList_.get(0);
				
			}
        }

        // This runs on both the success and failure paths, so SDSF is released before the method
        // returns; if invokeSDSF throws, this line is not reached.
        controller.terminateSDSF();

        if(trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "get", rc);
		}

        return(inp);
    }

	/**
	 * Obtains a list of ISFInput row objects.
	 * 
	 * @param runner
	 *            ISFInputRunner to be used to drive the SDSF request.
	 * 
	 * @return list of ISFInput objects
	 */
	public final List <ISFInput> getData(ISFInputRunner runner) 
		throws ISFException
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "getData");
		}
		
		// get runner settings & results
		ISFRequestSettings rs = runner.getRequestSettings();
		ISFRequestResults rr = runner.getRequestResults();

		// set up the host command
		StringBuffer hcmdBuf = new StringBuffer();	
		hcmdBuf.append(ISFConstants.HostCommand.ISFEXEC);
		hcmdBuf.append(" ");
		hcmdBuf.append("I");
		hcmdBuf.append(" ");
		hcmdBuf.append("(");
		hcmdBuf.append(rs.toInvocationString(
			ISFConstants.HostCommand.ISFEXEC));
		hcmdBuf.append(")");

		// build the job queue settings from the request settings
		ISFJobQueueSettings qs = new ISFJobQueueSettings(rs);

		// Job queue settings derived from the request settings are passed along with them, so both
		// sets apply to the invocation.
		ISFSettings[] sl = {rs, qs};

		// invoke the controller
		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(hcmdBuf.toString(), sl, rr);

		if (rc == 0)
		{
			// get the return buffers after the request
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rdssBuf = controller.getRowBuf();

			// The row count only presizes the list, and the real entries are added by
			// createInstance.
			int numRows = getNumRows(cddBuf, rdssBuf);

			objList_ = new ArrayList <ISFInput> (numRows);
			
			// process the data descriptors from CDD & RDSS
			processDataDesc(this, runner, cddBuf, rdssBuf);
		}

		// SDSF is terminated before the return code is checked, so a failed request still frees
		// its resources before the exception is thrown.
		controller.terminateSDSF();

		// throw exception if cmd fails
		if(rc != 0){
			ISFException x = new ISFException(nls.getText(
				"exc.sdsf_invocation_failed", rc));

			// The exception carries the request results so callers can inspect the messages SDSF
			// returned.
			x.setRequestResults(rr);

			trc.throwing(CNAME, "getData", x);

			throw(x);
		}
		
		if(trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "getData", rc);
		}
		
		// The list returned is the controller's own field, and it is replaced on each call.
		return(objList_);
	}

	/**
	 * Creates a new ISFInput object.
	 * 
	 * @param runner
	 *            the ISFBaseRunner
	 * @param token
	 *            the token for the object
	 * @param colMap
	 *            the column map to be used for the field values
	 * 
	 * @return new ISFInput
	 */
	@Override
	protected final ISFInput createInstance(ISFBaseRunner runner, byte[] token, 
		Map<String, ISFColumnMapEntry> colMap) 
	{
		ISFInputImpl input = new ISFInputImpl();

		// set the fields for the object that we created
		input.setRunner(runner);
		input.setToken(token);
		input.setColumnMap(colMap);

		// Every instance created while data descriptors are processed is collected here, so
		// objList_ must not be null when this is called.
		objList_.add(input);

		return(input);
	}	
}
