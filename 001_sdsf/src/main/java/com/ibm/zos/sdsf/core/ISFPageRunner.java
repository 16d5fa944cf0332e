package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFPageController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view system paging data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFPage
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFPageController
 */
 @Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFPageRunner extends ISFBaseRunner {
    /**
     * Shares the package-named logger, so this runner's trace level is tied to every other
     * runner's.
     */
    private static final String PNAME = ISFPageRunner.class.getPackage().getName();
    private static final String CNAME = ISFPageRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFPageRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFPageRunner(ISFRequestSettings settings) {
        // The settings are stored in the base runner for the controller to read at exec time.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFPage
     * @see ISFPageController#getData(ISFBaseRunner)
     */    
    public List<ISFPage> exec() throws ISFException {
        // Each exec builds a new controller and passes it this runner, so no state is kept between
        // calls.
        return new ISFPageController().getData(this);
    }

}
