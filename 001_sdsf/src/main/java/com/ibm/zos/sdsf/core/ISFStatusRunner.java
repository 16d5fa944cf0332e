package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFStatusController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFStatuss resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFStatusRunner extends ISFBaseRunner {
    /**
     * The logger is shared with the other runners in the package through the package name.
     */
    private static final String PNAME = ISFStatusRunner.class.getPackage().getName();
    private static final String CNAME = ISFStatusRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFStatusRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFStatusRunner(ISFRequestSettings settings) {
        // The settings are kept by the base class and used by the controller during exec.
        super(settings);
    }

    @Override
    public List<ISFStatus> exec() throws ISFException {
        // A new controller is made on each exec call, so no results are cached between calls.
        ISFStatusController caller = new ISFStatusController();
        return caller.getData(this);
    }
}
