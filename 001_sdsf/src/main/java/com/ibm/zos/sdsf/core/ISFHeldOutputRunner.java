package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFHeldOutputController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFHeldOutputRunner class contains the information for processing held printout information from SDSF.
 * It utilizes applicable search criteria to refine the held printout data set.
 * <p>
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFHeldOutputRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package, so it shares its configuration with the other
     * runners.
     */
    private static final String PNAME = ISFHeldOutputRunner.class.getPackage().getName();
    private static final String CNAME = ISFHeldOutputRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * With no settings given, the request uses the defaults of ISFBaseRunner.
     */
    public ISFHeldOutputRunner() {
    }

    /**
     * The settings are held by ISFBaseRunner and read when exec runs.
     */
    public ISFHeldOutputRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the held output result dataset based on search criteria
     * <p>
     * 
     * @return A List of ISFHeldOutput objects containing held output information
     * @throws ISFException
     *             on runner failure
     * @see ISFHeldOutput
     * 
     */
    public List<ISFHeldOutput> exec() throws ISFException {
        List<ISFHeldOutput> result = null;

        // Each call creates its own controller and passes this runner so the current search
        // criteria are applied.
        result = new ISFHeldOutputController().getData(this);
        return result;
    }
}
