package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFNetworkServerController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view network server data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFNetworkServer
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFNetworkServerController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFNetworkServerRunner extends ISFBaseRunner {
    /**
     * Shares the package-named logger with the other runners, so no per-class trace filtering is
     * possible here.
     */
    private static final String PNAME = ISFNetworkServerRunner.class.getPackage().getName();
    private static final String CNAME = ISFNetworkServerRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFNetworkServerRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFNetworkServerRunner(ISFRequestSettings settings) {
        // Settings kept by the base runner are what the controller uses during exec.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFNetworkServer
     * @see ISFNetworkServerController#getData(ISFBaseRunner)
     */    
    public List<ISFNetworkServer> exec() throws ISFException {
        // A new controller on each call; the list returned reflects the settings at the moment
        // exec runs.
        return new ISFNetworkServerController().getData(this);
    }

}
