/*
 * Collects system request records. exec lends this runner to a new ISFSystemRequestController,
 * whose getData builds the List<ISFSystemRequest> that exec returns. Each record can then be
 * answered with reply(String) or removed, either alone or with a targets list.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSystemRequestController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFSystemRequests resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFSystemRequestRunner extends ISFBaseRunner {
    private static final String PNAME = ISFSystemRequestRunner.class.getPackage().getName();
    private static final String CNAME = ISFSystemRequestRunner.class.getName();
    /**
     * The logger is keyed by package name, so any class asking for that name receives this same
     * Logger.
     */
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFSystemRequestRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFSystemRequestRunner(ISFRequestSettings settings) {
        super(settings);
    }

    @Override
    public List<ISFSystemRequest> exec() throws ISFException {
        // No controller is cached on the runner, and an ISFException from getData propagates to
        // the caller.
        ISFSystemRequestController caller = new ISFSystemRequestController();
        return caller.getData(this);
    }
}
