package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFFileSystemController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFFileSystemRunner class contains the information for processing file system information from SDSF.
 * It utilizes applicable search criteria to refine the file systems data set.
 * <p>
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFFileSystemRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package, so this runner shares its level and handlers with the
     * others.
     */
    private static final String PNAME = ISFFileSystemRunner.class.getPackage().getName();
    private static final String CNAME = ISFFileSystemRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * With no settings given, the request uses the defaults of ISFBaseRunner.
     */
    public ISFFileSystemRunner() {
    }

    /**
     * The settings are kept by ISFBaseRunner for use when exec is called.
     */
    public ISFFileSystemRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Executes the file system result dataset based on search criteria
     * <p>
     * 
     * @return A List of ISFFileSystem objects containing file system information
     * @throws ISFException
     *             on runner failure
     * @see ISFFileSystem
     * 
     */
    public List<ISFFileSystem> exec() throws ISFException {
        List<ISFFileSystem> result = null;

        // Each call builds a fresh controller and passes this runner so the controller can apply
        // its search criteria.
        result = new ISFFileSystemController().getData(this);
        return result;
    }
}
