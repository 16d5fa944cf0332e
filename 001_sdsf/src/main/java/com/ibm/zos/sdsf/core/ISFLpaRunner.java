package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFLpaController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view link pack area data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFLpa
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFLpaController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFLpaRunner extends ISFBaseRunner {
    /**
     * The logger is keyed on the package name, not the class name, so every runner in this package
     * shares one trace logger and one logging level.
     */
    private static final String PNAME = ISFLpaRunner.class.getPackage().getName();
    private static final String CNAME = ISFLpaRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFLpaRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFLpaRunner(ISFRequestSettings settings) {
        // Stores the settings in the base runner; exec passes this runner to the controller, which
        // reads them there, so they must be set before exec is called.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFLpa
     * @see ISFLpaController#getData(ISFBaseRunner)
     */    
    public List<ISFLpa> exec() throws ISFException {
        // A fresh controller is built on every call, so no controller state carries over between
        // executions of the same runner.
        return new ISFLpaController().getData(this);
    }

}
