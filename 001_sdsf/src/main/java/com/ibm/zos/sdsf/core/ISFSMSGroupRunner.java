package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSMSGroupController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Runner to issue queries for SMS Group.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public final class ISFSMSGroupRunner extends ISFBaseRunner {

    private static final String PNAME = ISFSMSGroupRunner.class.getPackage().getName();

    private static final String CNAME = ISFSMSGroupRunner.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Constructor that keeps all defaults.
     */
    public ISFSMSGroupRunner() {

        super();
    }

    /**
     * Constructor that uses passed in ISFRequestSettings.
     * 
     * @param requestSettings
     *            settings for this request
     */
    public ISFSMSGroupRunner(ISFRequestSettings requestSettings) {

        super(requestSettings);
    }

    /**
     * Execute the request to the host based on the settings and return a list of
     * matching SMS groups.
     * 
     * @return List<ISFSMSGroup>
     * @throws ISFException
     */
    public List<ISFSMSGroup> exec() throws ISFException {

        // Each call makes a new controller and runs a new host request with this runner's current
        // settings. Results are not cached between calls.
        return new ISFSMSGroupController().getData(this);
    }
}
