/*
 * Fetches subsystem records. exec hands this runner, and with it whatever ISFBaseRunner received
 * at construction, to a new ISFSubSystemController and returns its List<ISFSubSystem>. Those
 * records then act through the activate, delete and display methods of ISFSubSystem.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSubSystemController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFSubSystems resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFSubSystemRunner extends ISFBaseRunner {
    private static final String PNAME = ISFSubSystemRunner.class.getPackage().getName();
    private static final String CNAME = ISFSubSystemRunner.class.getName();
    /**
     * The logger is named by the package, not by the class, so it is the same Logger instance as
     * any other lookup of that package name.
     */
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFSubSystemRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFSubSystemRunner(ISFRequestSettings settings) {
        super(settings);
    }

    @Override
    public List<ISFSubSystem> exec() throws ISFException {
        // A fresh controller is made on each exec and no instance is kept on the runner.
        // ISFException passes through uncaught.
        ISFSubSystemController caller = new ISFSubSystemController();
        return caller.getData(this);
    }
}
