package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFOMVSOptionController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view OMVS option data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFOMVSOption
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFOMVSOptionController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFOMVSOptionRunner extends ISFBaseRunner {
    /**
     * Logs under the shared package logger, as every runner here does, rather than a logger of its
     * own.
     */
    private static final String PNAME = ISFOMVSOptionRunner.class.getPackage().getName();
    private static final String CNAME = ISFOMVSOptionRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFOMVSOptionRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFOMVSOptionRunner(ISFRequestSettings settings) {
        // The settings live in the base runner and are read by the controller only at exec time,
        // so they must be complete before then.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFOMVSOption
     * @see ISFOMVSOptionController#getData(ISFBaseRunner)
     */    
    public List<ISFOMVSOption> exec() throws ISFException {
        // A new controller per call builds the list from this runner's settings; nothing is cached
        // between calls.
        return new ISFOMVSOptionController().getData(this);
    }

}
