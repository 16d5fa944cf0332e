package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFOutputController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view system output data. <br>
 * 
 * See {@link ISFSubmitter} for help running a ISFRequest. <br>
 * 
 * @see ISFOutput
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFOutputController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFOutputRunner extends ISFBaseRunner {
    /**
     * Logs through the package-wide logger that every runner here shares.
     */
    private static final String PNAME = ISFOutputRunner.class.getPackage().getName();
    private static final String CNAME = ISFOutputRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFOutputRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFOutputRunner(ISFRequestSettings settings) {
        // The base runner holds these settings; the controller takes them from this runner when
        // exec runs.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFOutput
     * @see ISFOutputController#getData(ISFBaseRunner)
     */    
    public List<ISFOutput> exec() throws ISFException {
        // A fresh controller per call; output rows come from the settings current at the time of
        // the call.
        return new ISFOutputController().getData(this);
    }
}
