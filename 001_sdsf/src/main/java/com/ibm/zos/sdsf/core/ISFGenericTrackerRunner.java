package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFGenericTrackerController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFGenericTrackerRunner class contains the information for processing generic tracker information from
 * SDSF. It utilizes applicable search criteria to refine the generic tracker data set.
 * <p>
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFGenericTrackerRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package, so its configuration is shared by every runner in
     * this package.
     */
    private static final String PNAME = ISFGenericTrackerRunner.class.getPackage().getName();
    private static final String CNAME = ISFGenericTrackerRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * With no settings given, this runner relies on the defaults of ISFBaseRunner.
     */
    public ISFGenericTrackerRunner() {
    }

    /**
     * The settings go to ISFBaseRunner, which gives them to the controller through this runner.
     */
    public ISFGenericTrackerRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the generic tracker result dataset based on search criteria
     * <p>
     * 
     * @return A List of ISFGenericTracker objects containing generic tracker information
     * @throws ISFException
     *             on runner failure
     * @see ISFGenericTracker
     * 
     */
    public List<ISFGenericTracker> exec() throws ISFException {
        List<ISFGenericTracker> result = null;

        // A new controller is created for each call, so results reflect the criteria set on this
        // runner at the time of the call.
        result = new ISFGenericTrackerController().getData(this);
        return result;
    }
}
