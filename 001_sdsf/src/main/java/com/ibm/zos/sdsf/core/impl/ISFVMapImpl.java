package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFVMap;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation class for ISFVMap objects in a JES MVS
 * environment.
 *
 * @see com.ibm.zos.sdsf.core.ISFVMap
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFVMapImpl extends ISFBaseImpl
                                implements ISFVMap {

    /**
     * SDSF command string for a VMAP SA panel.
     */
    protected static final String VMAP_COMMAND = "VMAP";

    /**
     * Package name. Used in logging calls.
     */
    private static final String PNAME =
        ISFVMapImpl.class.getPackage().getName();
    /**
     * Class name. Used in logging calls.
     */
    private static final String CNAME =
        ISFVMapImpl.class.getName();
    /**
     * Default java.util.logging.Logger instance.
     */
    private static final Logger trc =
        Logger.getLogger(PNAME);

    /**
     * The fixed-field column header.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

    /**
     * Public constructor specifies the fixed field column (NAME).
     * @see com.ibm.zos.sdsf.core.ISFBase
     */
    public ISFVMapImpl() {
        // The fixed-field column must be set before any getter or toString call, because values
        // are looked up against it.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // get() reuses this command as the ISFGET primary command, so the token stays tied to the
        // VMAP panel.
        setSDSFCommand(VMAP_COMMAND);
    }

    ///////////////////////
    // Property getters //
    // invoke ISFBase's getValue()

    @Override
    public final String getName() {
        return getValue("name");
    }

    /////////////////
    // Get methods //

    @Override
    public final ISFVMap get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // A fresh controller per call keeps its internal list from being shared between get()
        // calls.
        ISFVMapController controller = new ISFVMapController();

        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // Returns null when the ISFGET fails or does not match exactly one row; this object is not
        // updated.
        ISFVMap vmap = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return vmap;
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

        appendToString(rc, "name");
        appendToString(rc, "start");
        appendToString(rc, "end");
        appendToString(rc, "size");

        // delete trailing separator
        if (rc.length() > 0) {
            // Guarded so an instance with no values gives an empty string instead of an index
            // error.
            rc.deleteCharAt(rc.length() - 1);
        }

        return rc.toString();
    }
}
