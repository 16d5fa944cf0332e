package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFLnkLstController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Process the LnkLst service.
 * 
 * <p>
 * Values are filled in the parent DataRequest and are available after this call is complete.
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public final class ISFLnkLstRunner extends ISFBaseRunner {

    private static final String PNAME = ISFLnkLstRunner.class.getPackage().getName();

    private static final String CNAME = ISFLnkLstRunner.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    public ISFLnkLstRunner() {
        super();
    }

    public ISFLnkLstRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the request.
     * 
     * 
     * @return the populated ISFLnkLst object list
     * 
     * @throws ISFException if there's a fatal problem
     * 
     */
    public List<ISFLnkLst> exec() throws ISFException {
        // A new controller is created per call. The runner's settings and results are passed
        // through to it.
        return new ISFLnkLstController().getData(this);
    }
}
