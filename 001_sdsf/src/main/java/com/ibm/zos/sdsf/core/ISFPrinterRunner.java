/*
 * Fetches printers. A runner, built with or without ISFRequestSettings, hands itself to a new
 * ISFPrinterController, whose getData returns the list of ISFPrinter objects. The runner keeps no
 * state of its own beyond what ISFBaseRunner holds.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFPrinterController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CO. 5650-ZOS Copyright Example Co. 2010, 2019. Copyright Sample Labs Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CO.")
@Version("%I%")
public final class ISFPrinterRunner extends ISFBaseRunner
{
    // -------------------------------------------------------------------------
    // - Static
    // -------------------------------------------------------------------------
    private static final String PNAME = ISFPrinterRunner.class.getPackage()
                                                              .getName();
    private static final String CNAME = ISFPrinterRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // =========================================================================
    // -
    // = Constructor(s)
    // -
    // =========================================================================
    public ISFPrinterRunner()
    {
        // Uses ISFBaseRunner's no-argument setup, for callers without request settings.
        super();
    }

    public ISFPrinterRunner(ISFRequestSettings settings)
    {
        // The settings are stored by ISFBaseRunner, so they travel with this runner into getData
        // when exec is called.
        super(settings);
    }

    // =========================================================================
    // -
    // = Public method(s)
    // -
    // =========================================================================
    public List<ISFPrinter> exec() throws ISFException
    {
        // A new controller is created on every call, so no controller state carries over between
        // exec calls. Any ISFException from getData passes to the caller.
        return (new ISFPrinterController()).getData(this);
    }
}
