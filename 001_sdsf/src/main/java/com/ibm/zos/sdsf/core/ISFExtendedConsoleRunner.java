package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFExtendedConsoleController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFExtendedConsoleRunner class contains the information for processing extended console information
 * from SDSF. It utilizes applicable search criteria to refine the extended consoles data set.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFExtendedConsoleRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package, so this runner shares its logging set-up with the
     * others.
     */
    private static final String PNAME = ISFExtendedConsoleRunner.class.getPackage().getName();
    private static final String CNAME = ISFExtendedConsoleRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * With no settings given, the defaults of ISFBaseRunner apply.
     */
    public ISFExtendedConsoleRunner() {
    }

    /**
     * The settings go to ISFBaseRunner, where the controller reads them through this runner.
     */
    public ISFExtendedConsoleRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the extended console result dataset based on search criteria
     * 
     * @return A List of ISFExtendedConsole objects containing extended console information
     * @throws ISFException
     *             on runner failure
     * @see ISFExtendedConsole
     * 
     */
    public List<ISFExtendedConsole> exec() throws ISFException {
        List<ISFExtendedConsole> result = null;

        // A new controller is made on each call and receives this runner as the source of its
        // criteria, so no data is cached between calls.
        result = new ISFExtendedConsoleController().getData(this);
        return result;
    }
}
