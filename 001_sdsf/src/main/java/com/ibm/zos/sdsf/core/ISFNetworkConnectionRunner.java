package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFNetworkConnectionController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view network connection data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFNetworkConnection
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFNetworkConnectionController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFNetworkConnectionRunner extends ISFBaseRunner {
    /**
     * All runners in this package write to the one package-named logger, so raising its level
     * traces every panel at once.
     */
    private static final String PNAME = ISFNetworkConnectionRunner.class.getPackage().getName();
    private static final String CNAME = ISFNetworkConnectionRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFNetworkConnectionRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFNetworkConnectionRunner(ISFRequestSettings settings) {
        // The settings are held by the base runner and reach the controller only through this
        // runner when exec runs.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFNetworkConnection
     * @see ISFNetworkConnectionController#getData(ISFBaseRunner)
     */
    public List<ISFNetworkConnection> exec() throws ISFException {
        // The controller is not reused: each exec gets its own instance, and the data is built
        // from this runner's current settings.
        return new ISFNetworkConnectionController().getData(this);
    }

}
