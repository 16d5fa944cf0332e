/*
 * Runs SDSF requests for the JP ALL panel and turns the returned rows into ISFJESPlexImpl objects.
 * getData issues an ISFEXEC of the panel and returns every row, throwing ISFException when the
 * return code exceeds 4. get issues an ISFGET keyed by the primary base's token and returns the
 * one matching row or null. Both build a command string, call ISFController.invokeSDSF with the
 * runner's request settings and results, then pass the description and row buffers to
 * processDataDesc. createInstance adds each object it builds to objList_, so that list must be
 * allocated before processDataDesc runs.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJESPlex;
import com.ibm.zos.sdsf.core.ISFJESPlexRunner;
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

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLECORP 5650-ZOS Copyright ExampleCorp 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLECORP.")

/*-----------------------------------------------------------------
* Class: ISFJESPlexController
*
*   This class is the lower layer of JESPlex.  It is responsible
*   for using SDSF to get details of resources.
*
*-----------------------------------------------------------------
*/

public class ISFJESPlexController extends ISFBaseController {

    private static final String PNAME = 
    		ISFJESPlexController.class.getPackage().getName();
    private static final String CNAME = 
    		ISFJESPlexController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    
	/**
	 * Replaced with a fresh list before each processed request, so rows from an earlier get or
	 * getData call are not carried into the next result.
	 */
	private List<ISFJESPlex>	objList_;
	private static ISFJNLS		nls = new ISFJNLS();
	
	/**
	 * setPrimaryBase and setPrimaryCommand must be called first, since the command text is built
	 * from both.
	 */
	protected final ISFJESPlex get(
			ISFBaseRunner runner) {
    	if (trc.isLoggable(Level.FINER))
    		trc.entering(CNAME, "get");
		ISFRequestSettings req = runner.getRequestSettings();
		ISFRequestResults  res = runner.getRequestResults();
		ISFJESPlex obj = null;
		
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(ISFConstants.HostCommand.ISFGET);
        sbuf.append(" ").append(this.getPrimaryCommand());
        sbuf.append(" ").append("TOKEN");
        // The string becomes the ISFGET host command, then the primary command, then TOKEN with
        // the base's quoted token, then the ISFGET options from the request settings in
        // parentheses.
        sbuf.append("(").append(ISFUtil.encloseQuotes(this.getPrimaryBase().getToken())).append(")");
        sbuf.append(" ").append("(").append(req.toInvocationString(ISFConstants.HostCommand.ISFGET)).append(")");

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(sbuf.toString(), req, res);
        // Only rc 0 is accepted here, unlike getData, which also processes rc 1 to 4; any other rc
        // leaves obj null with no exception.
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            
            // The capacity is 1 because a token lookup is expected to match a single row.
            objList_ = new ArrayList<ISFJESPlex>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
        	// Zero rows or more than one row also leave obj null.
        	if (objList_ != null && objList_.size()==1)
        		obj = objList_.get(0);
        } 
        // Reached for every return code that invokeSDSF produces, not only on success.
        controller.terminateSDSF();
    	if (trc.isLoggable(Level.FINER))
    		trc.exiting(CNAME, "get", rc);
		return obj;
	}

	/**
	 * For example, rc 4 returns the processed rows normally, while rc 8 ends the SDSF invocation
	 * and then throws.
	 */
	public final List<ISFJESPlex> getData(ISFJESPlexRunner runner) throws ISFException {
    	if (trc.isLoggable(Level.FINER))
    		trc.entering(CNAME, "getData");
		ISFRequestSettings req = runner.getRequestSettings();
		ISFRequestResults  res = runner.getRequestResults();
		
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(ISFConstants.HostCommand.ISFEXEC);
        sbuf.append(" ").append(ISFJESPlexImpl.JP_COMMAND);
        sbuf.append(" ").append("(").append(req.toInvocationString(ISFConstants.HostCommand.ISFEXEC)).append(")");

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(sbuf.toString(), req, res);
        if (rc <= 4) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // The list is sized from the row count before processDataDesc fills it through
            // createInstance.
            int numRows = this.getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFJESPlex>(numRows);
            processDataDesc(this, runner, cddBuf, rowBuf);
        } 
        // Runs before the rc check, so it still happens when the exception below is thrown.
        controller.terminateSDSF();

        // rc 1 to 4 returns objList_ without throwing, with the rows processed as for rc 0.
        if (rc > 4) {
        	ISFException ex = new ISFException( nls.getText("exc.sdsf_invocation_failed", rc) );
        	// Attaching the request results lets callers inspect what the failed invocation
        	// reported.
        	ex.setRequestResults(res);
        	trc.throwing(CNAME, "getData", ex);
        	throw ex;
        } else {
        	if (trc.isLoggable(Level.FINER))
        		trc.exiting(CNAME, "getData", rc);
        }
		return objList_;
	}

	/**
	 * Besides returning the new object, this appends it to objList_, which is the list get and
	 * getData read their results from.
	 */
	@Override
	protected final ISFJESPlex createInstance(ISFBaseRunner runner,
	        byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
		ISFJESPlexImpl obj = new ISFJESPlexImpl();
		obj.setRunner(runner);
		obj.setToken(token);
		obj.setColumnMap(columnMap);
		objList_.add(obj);
		return obj;
	}
}
