/*
 * Retrieves VMap records. exec hands this runner to a new ISFVMapController and returns the
 * List<ISFVMap> that its getData builds. ISFVMap itself adds only getName and get to ISFBase.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFVMapController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFVMaps resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFVMapRunner extends ISFBaseRunner {
    private static final String PNAME = ISFVMapRunner.class.getPackage().getName();
    private static final String CNAME = ISFVMapRunner.class.getName();
    /**
     * The logger is looked up by package name, so it is the same Logger that anything else
     * requesting that name receives.
     */
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFVMapRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFVMapRunner(ISFRequestSettings settings) {
        super(settings);
    }

    @Override
    public List<ISFVMap> exec() throws ISFException {
        // The controller is not kept after the call, and an ISFException from getData reaches the
        // caller of exec.
        ISFVMapController caller = new ISFVMapController();
        return caller.getData(this);
    }
}
