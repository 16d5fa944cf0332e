/*
 * Runs a spool offload query. exec creates an ISFSpoolOffloadController, passes it this runner so
 * that the controller can read the state kept by ISFBaseRunner, and returns the
 * List<ISFSpoolOffload> it gets back. Build the runner with either constructor, then call exec.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSpoolOffloadController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFSpoolOffloads resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFSpoolOffloadRunner extends ISFBaseRunner {
    private static final String PNAME = ISFSpoolOffloadRunner.class.getPackage().getName();
    private static final String CNAME = ISFSpoolOffloadRunner.class.getName();
    /**
     * The logger is looked up by package name, so it is the same Logger object that any class
     * asking for this package's name receives.
     */
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFSpoolOffloadRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFSpoolOffloadRunner(ISFRequestSettings settings) {
        super(settings);
    }

    @Override
    public List<ISFSpoolOffload> exec() throws ISFException {
        // A new controller is made on every call and never kept in a field, and an ISFException
        // from getData reaches the caller unchanged.
        ISFSpoolOffloadController caller = new ISFSpoolOffloadController();
        return caller.getData(this);
    }

}
