package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFNetworkActivityController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view network activity data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFNetworkActivity
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFNetworkActivityController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFNetworkActivityRunner extends ISFBaseRunner {
    /**
     * Like the other runners in the package, this logs under the package name, so the trace level
     * is shared across them all.
     */
    private static final String PNAME = ISFNetworkActivityRunner.class.getPackage().getName();
    private static final String CNAME = ISFNetworkActivityRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFNetworkActivityRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFNetworkActivityRunner(ISFRequestSettings settings) {
        // Keeps the settings in the base runner, where the controller reads them during exec.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFNetworkActivity
     * @see ISFNetworkActivityController#getData(ISFBaseRunner)
     */    
    public List<ISFNetworkActivity> exec() throws ISFException {
        // Builds a new controller per call and hands it this runner, so settings changed between
        // calls take effect on the next exec.
        return new ISFNetworkActivityController().getData(this);
    }

}
