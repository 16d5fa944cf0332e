package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSMSVolumeController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * Runner to issue queries for SMS Volume.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public final class ISFSMSVolumeRunner extends ISFBaseRunner {

    private static final String PNAME = ISFSMSVolumeRunner.class.getPackage().getName();

    private static final String CNAME = ISFSMSVolumeRunner.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Constructor that retains all defaults.
     */
    public ISFSMSVolumeRunner() {

        super();
    }

    /**
     * Constructor that uses passed in ISFRequestSettings.
     * 
     * @param requestSettings
     *            settings for this request
     */
    public ISFSMSVolumeRunner(ISFRequestSettings requestSettings) {

        super(requestSettings);
    }

    /**
     * Execute the request to the host based on the settings and return a list of
     * matching SMS volumes.
     * 
     * @return List<ISFSMSVolume>
     * @throws ISFException
     */
    public List<ISFSMSVolume> exec() throws ISFException {

        // Each call makes a new controller and runs a new host request, so later calls see changed
        // settings and fresh data.
        return new ISFSMSVolumeController().getData(this);
    }
}
