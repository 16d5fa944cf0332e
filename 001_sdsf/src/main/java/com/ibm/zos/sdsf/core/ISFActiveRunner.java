package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFActiveController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * runs the SDSF Active command.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public final class ISFActiveRunner extends ISFBaseRunner
{
    /** package name */
    @SuppressWarnings("unused")
    private static final String PNAME = ISFActiveRunner.class.getPackage().getName();

    /** class name */
    @SuppressWarnings("unused")
    private static final String CNAME = ISFActiveRunner.class.getName();

    /** trace log */
    @SuppressWarnings("unused")
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * create command runner for Active panel
     */
    public ISFActiveRunner()
    {
    }

    /**
     * create command runner for Active panel
     * @param requestSettings input to modify request settings
     * @see ISFRequestSettings
     */
    public ISFActiveRunner(final ISFRequestSettings requestSettings)
    {
        // The given settings are handed to ISFBaseRunner, which applies them to each request this
        // runner makes.
        super(requestSettings);
    }

    /**
     * run the request for the Active panel
     * @see ISFBaseRunner#exec()
     * @return List of {@link ISFActive ISFActive} objects.
     * @throws ISFException when there are problems
     */
    public List<ISFActive> exec() throws ISFException
    {
        // A new controller is created on every call, so no panel state is carried between exec
        // calls. The controller reads the request settings from this runner.
        ISFActiveController controller = new ISFActiveController();
        return controller.getData(this);
    }
}
