package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFJobEntrySubsystemController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public final class ISFJobEntrySubsystemRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package, so all classes in the package share one logger.
     */
    private static final String PNAME =
            ISFJobEntrySubsystemRunner.class.getPackage().getName();
    private static final String CNAME =
            ISFJobEntrySubsystemRunner.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Constructs an instance of ISFJobEntrySubsystemRunner with no request
     * settings.
     */
    public ISFJobEntrySubsystemRunner() {
        super();
    }

    /**
     * Constructs an instance of ISFJobEntrySubsystemRunner with request
     * settings.
     */
    public ISFJobEntrySubsystemRunner(ISFRequestSettings _settings) {
        // The settings passed here are used by exec() for the request.
        super(_settings);
    }

    /**
     * Retrieves the job entry subsystems for this runner's request.
     * 
     * @return A list of ISFJobEntrySubsystem objects.
     */
    public List<ISFJobEntrySubsystem> exec() throws ISFException {
        // A new controller is created on every call, and this runner is passed in so the
        // controller can use its request settings.
        return new ISFJobEntrySubsystemController().getData(this);
    }

}
