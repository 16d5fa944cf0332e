/*
 * Represents one device row and issues device commands against it. The constructor registers
 * VOLSER as the fixed field and DEV as the SDSF command. Each action comes as a pair of overloads.
 * The no-argument form passes null to the list form. The list form asks buildAction for an action
 * built from a short code and the optional device list, runs it with doAction, logs the rc and
 * returns it unchanged. get refetches this row through ISFDeviceController, and toString joins the
 * strname, type and status values.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFDevice;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides API for SDSF Device Support
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF Example Vendor 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH Example Vendor.")
public class ISFDeviceImpl extends ISFBaseImpl implements ISFDevice {
    /**
     * Also read by ISFDeviceController.getData to build the ISFEXEC command.
     */
    protected static final String DEV_COMMAND = "DEV";
    private static final String PNAME = ISFDeviceImpl.class.getPackage().getName();
    private static final String CNAME = ISFDeviceImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    private static final String FIXED_FIELD_COLUMN_NAME = "VOLSER";

    // initialize fixed field column
    public ISFDeviceImpl() {
        super.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        super.setSDSFCommand(DEV_COMMAND);
    }

    @Override
    public final String getVolSer() {
        // Reads the volser value held for this row.
        return getValue("volser");
    }

    @Override
    public final int display() {
        // Delegates with a null list; every no-argument action below does the same.
        return display(null);
    }

    @Override
    public final int display(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display");
        }
        // Action code D; failure shows up only in the returned rc, so callers must check it.
        int rc = doAction(super.buildAction("D", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", rc);
        }
        return rc;
    }

    @Override
    public final int displayAlloc() {
        return displayAlloc(null);
    }

    @Override
    public final int displayAlloc(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayAlloc");
        }
        // DA is the action code sent for displayAlloc.
        int rc = doAction(super.buildAction("DA", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayAlloc", rc);
        }
        return rc;
    }

    @Override
    public final int displayIPL() {
        return displayIPL(null);
    }

    @Override
    public final int displayIPL(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayIPL");
        }
        // DI is the action code sent for displayIPL.
        int rc = doAction(super.buildAction("DI", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayIPL", rc);
        }
        return rc;
    }

    @Override
    public final int devservPath() {
        return devservPath(null);
    }

    @Override
    public final int devservPath(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "devservPath");
        }
        // DSP is sent for devservPath; the query forms below use DSQD, DSQP and DSS in the same
        // way.
        int rc = doAction(super.buildAction("DSP", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "devservPath", rc);
        }
        return rc;
    }

    @Override
    public final int devservQDasd() {
        return devservQDasd(null);
    }

    @Override
    public final int devservQDasd(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "devservQDasd");
        }
        int rc = doAction(super.buildAction("DSQD", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "devservQDasd", rc);
        }
        return rc;
    }

    @Override
    public final int devservQPath() {
        return devservQPath(null);
    }

    @Override
    public final int devservQPath(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "devservQPath");
        }
        int rc = doAction(super.buildAction("DSQP", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "devservQPath", rc);
        }
        return rc;
    }

    @Override
    public final int devservSMS() {
        return devservSMS(null);
    }

    @Override
    public final int devservSMS(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "devservSMS");
        }
        int rc = doAction(super.buildAction("DSS", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "devservSMS", rc);
        }
        return rc;
    }

    @Override
    public final int varyOnline() {
        return varyOnline(null);
    }

    @Override
    public final int varyOnline(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "varyOnline");
        }
        // V is the action code sent for varyOnline.
        int rc = doAction(super.buildAction("V", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "varyOnline", rc);
        }
        return rc;
    }

    @Override
    public final int varyOffline() {
        return varyOffline(null);
    }

    @Override
    public final int varyOffline(List<ISFDevice> commandSourceList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "varyOffline");
        }
        // VF is the action code sent for varyOffline.
        int rc = doAction(super.buildAction("VF", commandSourceList));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "varyOffline", rc);
        }
        return rc;
    }

    @Override
    public final ISFDevice get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        ISFDevice obj;
        ISFDeviceController controller = new ISFDeviceController();
        // As primary base, this device supplies the token for the ISFGET request; the result is a
        // new object, or null when the request fails or does not yield exactly one row.
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        obj = controller.get(getRunner());
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return obj;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        super.appendToString(builder, "strname");
        super.appendToString(builder, "type");
        super.appendToString(builder, "status");

        // remove last separator
        if (builder.length() > 0) {
            // Guarded by the length check because deleteCharAt(-1) on an empty builder would throw
            // StringIndexOutOfBoundsException.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
