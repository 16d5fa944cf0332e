package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFEnclaveController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFEnclaveRunner class contains the information for processing enclave information from SDSF. It utilizes
 * applicable search criteria to refine the enclaves data set.
 * <p>
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFEnclaveRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package, so every runner in this package shares one logger and
     * its level and handlers.
     */
    private static final String PNAME = ISFEnclaveRunner.class.getPackage().getName();
    private static final String CNAME = ISFEnclaveRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * A runner built this way relies on the defaults of ISFBaseRunner for its request settings.
     */
    public ISFEnclaveRunner() {
    }

    /**
     * The settings are handed to ISFBaseRunner, which holds them for the controller to read.
     */
    public ISFEnclaveRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the enclave result dataset based on search criteria
     * <p>
     * 
     * @return A List of ISFEnclave objects containing enclave information
     * @throws ISFException
     *             on runner failure
     * @see ISFEnclave
     * 
     */
    public List<ISFEnclave> exec() throws ISFException {
        List<ISFEnclave> result = null;

        // A new controller is created on every call, so it keeps no state between calls; the
        // runner passes itself so the controller can read its search criteria and settings.
        result = new ISFEnclaveController().getData(this);
        return result;
    }
}
