package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFInitiatorController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFInitiatorRunner class contains the information for processing initiator information from SDSF. It
 * utilizes applicable search criteria to refine the initiator data set.
 * <p>
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFInitiatorRunner extends ISFBaseRunner {

    private static final String PNAME = ISFInitiatorRunner.class.getPackage().getName();
    private static final String CNAME = ISFInitiatorRunner.class.getName();
    /**
     * This logger is named after the class, unlike the package-named loggers of the other runners,
     * so it is configured apart from them.
     */
    private static final Logger trc = Logger.getLogger(CNAME);

    /**
     * With no settings given, the request uses the defaults of ISFBaseRunner.
     */
    public ISFInitiatorRunner() {
    }

    /**
     * The settings are kept by ISFBaseRunner for the controller to read through this runner.
     */
    public ISFInitiatorRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the initiator result dataset based on search criteria
     * <p>
     * 
     * @return A List of ISFInitiator objects containing initiator information
     * @throws ISFException
     *             on runner failure
     * @see ISFInitiator
     * 
     */
    public List<ISFInitiator> exec() throws ISFException {
        List<ISFInitiator> result = null;

        // A new controller is made on every call and receives this runner as the source of its
        // search criteria.
        result = new ISFInitiatorController().getData(this);
        return result;
    }
}
