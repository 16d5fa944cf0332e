package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFParmlibController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view system parmlib data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFParmlib
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFParmlibController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFParmlibRunner extends ISFBaseRunner {
    /**
     * Uses the logger shared across the package, the same one the other runners write to.
     */
    private static final String PNAME = ISFParmlibRunner.class.getPackage().getName();
    private static final String CNAME = ISFParmlibRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFParmlibRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFParmlibRunner(ISFRequestSettings settings) {
        // Passes the settings to the base runner; the controller reads them from there once exec
        // is called.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFParmlib
     * @see ISFParmlibController#getData(ISFBaseRunner)
     */    
    public List<ISFParmlib> exec() throws ISFException {
        // A new controller per call returns parmlib rows built from this runner's settings at the
        // time of the call.
        return new ISFParmlibController().getData(this);
    }

}
