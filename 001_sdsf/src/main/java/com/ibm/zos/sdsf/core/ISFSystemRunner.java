/*
 * Gets the system records. exec passes the runner, with any ISFRequestSettings forwarded to
 * ISFBaseRunner, to a fresh ISFSystemController and returns getData's List<ISFSystem>. The items
 * in that list then run their display actions.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSystemController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFSystems resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFSystemRunner extends ISFBaseRunner {
    private static final String PNAME = ISFSystemRunner.class.getPackage().getName();
    private static final String CNAME = ISFSystemRunner.class.getName();
    /**
     * The logger is named by package, so every class that uses that name writes to one Logger.
     */
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFSystemRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFSystemRunner(ISFRequestSettings settings) {
        super(settings);
    }

    @Override
    public List<ISFSystem> exec() throws ISFException {
        // The controller is built per call and not stored, and getData's ISFException goes
        // straight to the caller.
        ISFSystemController caller = new ISFSystemController();
        return caller.getData(this);
    }
}
