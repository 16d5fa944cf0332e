package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSystemSymbol;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation class for ISFSystemSymbol objects in a JES MVS
 * environment.
 *
 * @see com.ibm.zos.sdsf.core.ISFSystemSymbol
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFSystemSymbolImpl extends ISFBaseImpl
        implements ISFSystemSymbol {


    /**
     * SDSF command string for a symbol SA panel.
     */
    protected static final String SYM_COMMAND = "SYM";

    /**
     * Package name. Used in logging calls.
     */
    private static final String PNAME =
        ISFSystemSymbolImpl.class.getPackage().getName();
    /**
     * Class name. Used in logging calls.
     */
    private static final String CNAME =
        ISFSystemSymbolImpl.class.getName();
    /**
     * Default Logger instance.
     */
    private static final Logger trc =
        Logger.getLogger(PNAME);

    /**
     * The fixed-field column header.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "SYMBOL";

    /**
     * Public constructor specifies the fixed field column (SYMBOL).
     * @see com.ibm.zos.sdsf.core.ISFBase
     */
    public ISFSystemSymbolImpl() {
        // The fixed-field column must be set before any getter or toString call, because row
        // values are looked up against it.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // get() reuses this command as the primary command of the ISFGET, so the token stays tied
        // to the SYM panel.
        setSDSFCommand(SYM_COMMAND);
    }

    ///////////////////////
    // Property getters //
    // invoke ISFBase's getValue()

    @Override
    public final String getSymbol() {
        return getValue("symbol");
    }

    @Override
    public final String getSymbolValue() {
        // The column key is "value" even though the getter is named getSymbolValue.
        return getValue("value");
    }

    ////////////////////////////////
    // Action methods //

    @Override
    public final int display(boolean detailed) {
        // A null list means the action applies to this symbol alone.
        return display(detailed, null);
    }

    @Override
    public final int display(boolean detailed, List<ISFSystemSymbol> objs) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display", detailed);
        }

        String command;
        // The detailed form sends "DL"; otherwise "D" is sent.
        if (detailed) {
            command = "DL";
        } else {
            command = "D";
        }

        int sdsfRC = doAction(buildAction(command, objs));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", sdsfRC);
        }
        return sdsfRC;
    }

    /////////////////
    // Get methods //

    @Override
    public final ISFSystemSymbol get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // A fresh controller per call keeps its internal list from being shared between get()
        // calls.
        ISFSystemSymbolController controller = new ISFSystemSymbolController();

        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // Returns null when the ISFGET fails or does not match exactly one row.
        ISFSystemSymbol symbol = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return symbol;
    }

    /////////////////
    // toString Override //

    /**
     * Uses the ISFBase appendToString() method to generate the implementation's
     * toString() value.
     *
     * @return a String containing the instance's values.
     * @see com.ibm.zos.sdsf.core.ISFBase
     */
    @Override
    public final String toString() {
        // Each appendToString call adds a trailing separator character, which is why one character
        // is trimmed at the end.
        StringBuilder rc = new StringBuilder();

        appendToString(rc, "symbol");
        appendToString(rc, "value");
        appendToString(rc, "type");
        appendToString(rc, "sysname");

        // delete trailing separator
        if (rc.length() > 0) {
            // Guarded so an instance with no values gives an empty string instead of an index
            // error.
            rc.deleteCharAt(rc.length() - 1);
        }

        return rc.toString();
    }
}
