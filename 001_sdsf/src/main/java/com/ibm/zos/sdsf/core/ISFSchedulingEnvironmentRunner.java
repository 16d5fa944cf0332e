package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSchedulingEnvironmentController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Runner to issue queries for JES Scheduling Environment
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public final class ISFSchedulingEnvironmentRunner extends ISFBaseRunner {

    private static final String PNAME = ISFSchedulingEnvironmentRunner.class.getPackage().getName();

    private static final String CNAME = ISFSchedulingEnvironmentRunner.class.getName();

    /**
     * Declared for the package logger but not used by this class's methods.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Constructor that retains all defaults.
     */
    public ISFSchedulingEnvironmentRunner() {

        super();
    }

    /**
     * Constructor that uses passed in ISFRequestSettings.
     * 
     * @param requestSettings
     *            settings for this request
     */
    public ISFSchedulingEnvironmentRunner(ISFRequestSettings requestSettings) {

        super(requestSettings);
    }

    /**
     * Execute the request to the host based on the settings and return a list of
     * matching scheduling environments.
     * 
     * @return List<ISFSchedulingEnvironment>
     * @throws ISFException
     */
    public List<ISFSchedulingEnvironment> exec() throws ISFException {

        // Each call makes a new controller and runs a new host request with the current settings
        // of this runner.
        return new ISFSchedulingEnvironmentController().getData(this);
    }
}
