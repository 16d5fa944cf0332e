package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFHealthCheckController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFHealthCheckRunner class contains the information for processing Health Checker information from
 * SDSF. It utilizes applicable search criteria to refine the Health Check data set.
 * <p>
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFHealthCheckRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package, so it is shared with the other runners in this
     * package.
     */
    private static final String PNAME = ISFHealthCheckRunner.class.getPackage().getName();
    private static final String CNAME = ISFHealthCheckRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * With no settings given, the request uses the defaults of ISFBaseRunner.
     */
    public ISFHealthCheckRunner() {
    }

    /**
     * The settings are stored by ISFBaseRunner and read from this runner during exec.
     */
    public ISFHealthCheckRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the Health Checker result dataset based on search criteria
     * <p>
     * 
     * @return A List of ISFHealthCheck objects containing Health Check information
     * @throws ISFException
     *             on runner failure
     * @see ISFHealthCheck
     * 
     */
    public List<ISFHealthCheck> exec() throws ISFException {
        List<ISFHealthCheck> result = null;

        // A fresh controller is made on every call and receives this runner, so criteria changed
        // between calls take effect on the next one.
        result = new ISFHealthCheckController().getData(this);
        return result;
    }
}
