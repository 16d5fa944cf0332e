package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFNodeController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Execute a request to view node data. <br>
 * 
 * See {@link ISFSubmitter} for help running a
 * ISFRequest. <br>
 * 
 * @see ISFNode
 * @see ISFRequest
 * @see ISFResponse
 * @see ISFNodeController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public final class ISFNodeRunner extends ISFBaseRunner {
    /**
     * All runners here log under the package name, so one logger level controls tracing for every
     * one of them.
     */
    private static final String PNAME = ISFNodeRunner.class.getPackage().getName();
    private static final String CNAME = ISFNodeRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Creates an empty runner.
     */
    public ISFNodeRunner() {
    }

    /**
     * Creates a runner with the given request settings. <br>
     * 
     * @param settings
     *            request settings to use when executing
     */
    public ISFNodeRunner(ISFRequestSettings settings) {
        // Settings go to the base runner; the controller reads them from this runner when exec is
        // called.
        super(settings);
    }

    /**
     * Synchronously execute this runner.
     * 
     * @see ISFNode
     * @see ISFNodeController#getData(ISFBaseRunner)
     */    
    public List<ISFNode> exec() throws ISFException {
        // Uses a new controller per call, so repeated execs do not share controller state.
        return new ISFNodeController().getData(this);
    }

}
