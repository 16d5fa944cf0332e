/*
 * Wraps one spool query. A caller builds the runner, optionally with ISFRequestSettings that are
 * passed up to ISFBaseRunner, and then calls exec. exec gives the runner to a new
 * ISFSpoolController and returns the List<ISFSpool> that getData produces.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSpoolController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFSpools resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFSpoolRunner extends ISFBaseRunner {
    private static final String PNAME = ISFSpoolRunner.class.getPackage().getName();
    private static final String CNAME = ISFSpoolRunner.class.getName();
    /**
     * The logger is looked up by package name rather than by CNAME, so trace output goes to the
     * package-level logger.
     */
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFSpoolRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFSpoolRunner(ISFRequestSettings settings) {
        super(settings);
    }

    @Override
    public List<ISFSpool> exec() throws ISFException {
        // The controller is created on each call rather than held by the runner, and getData's
        // ISFException is not caught.
        ISFSpoolController caller = new ISFSpoolController();
        return caller.getData(this);
    }
}
