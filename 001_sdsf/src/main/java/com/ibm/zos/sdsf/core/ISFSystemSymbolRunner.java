/*
 * Reads system symbol records. A caller constructs the runner, with or without ISFRequestSettings,
 * then calls exec. exec gives this runner to a new ISFSystemSymbolController and returns its
 * List<ISFSystemSymbol>, and each record exposes the symbol, its value and a display(boolean
 * vertical) action.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFSystemSymbolController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A collection of ISFSystemSymbols resultant from retrieving data from z/OS
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFSystemSymbolRunner extends ISFBaseRunner {
    private static final String PNAME = ISFSystemSymbolRunner.class.getPackage().getName();
    private static final String CNAME = ISFSystemSymbolRunner.class.getName();
    /**
     * The logger uses the package name rather than CNAME, so it is shared with any other lookup of
     * that name.
     */
    private static final Logger trc = Logger.getLogger(PNAME);
    

    /**
     * Default class constructor
     */
    public ISFSystemSymbolRunner() {
        super();
    }

    /**
     * constructor taking request settings
     *    
     * @param settings the request settings
     */
    public ISFSystemSymbolRunner(ISFRequestSettings settings) {
        super(settings);
    }

    @Override
    public List<ISFSystemSymbol> exec() throws ISFException {
        // A fresh controller is made per exec, and getData's ISFException is not caught here.
        ISFSystemSymbolController caller = new ISFSystemSymbolController();
        return caller.getData(this);
    }
}
