package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFLineController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Process the SysLog service.
 * 
 * <p>
 * Values are filled in the parent DataRequest such as ISFLineResults data are available after this call is complete.
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public final class ISFLineRunner extends ISFBaseRunner {

    private static final String PNAME = ISFLineRunner.class.getPackage().getName();

    private static final String CNAME = ISFLineRunner.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    public ISFLineRunner() {
        super();
    }

    public ISFLineRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the request.
     * 
     * 
     * @return the populated ISFLine object list
     * 
     * @throws ISFException if there's a fatal problem
     * 
     */
    public List<ISFLine> exec() throws ISFException {
        // A new controller is created on every call. It fills the request results held by this
        // runner as well as returning the list.
        return new ISFLineController().getData(this);
    }
}
