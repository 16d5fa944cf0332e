/*
 * Represents one entry of the SDSF system request (SR) panel and runs actions on it. Each action
 * method builds a command string ("AI", "D", "C", or "R" followed by reply text) and passes it
 * with an optional list of further requests to buildAction. It then runs the result through
 * doAction and returns that SDSF return code unchanged. The overloads without a list pass null, so
 * tracing and command building happen only in the list versions. get() hands this object and its
 * SR command to a new ISFSystemRequestController and returns what that controller yields for this
 * object's runner.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSystemRequest;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation class for ISFSystemRequest objects in a JES MVS
 * environment.
 *
 * @see com.ibm.zos.sdsf.core.ISFSystemRequest
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFSystemRequestImpl extends ISFBaseImpl
        implements ISFSystemRequest {

    /**
     * SDSF command string for the system request panel.
     */
    protected static final String SR_COMMAND = "SR";

    /**
     * Package name. Used in logging calls.
     */
    private static final String PNAME =
        ISFSystemRequestImpl.class.getPackage().getName();
    /**
     * Class name. Used in logging calls.
     */
    private static final String CNAME =
        ISFSystemRequestImpl.class.getName();
    /**
     * Default java.util.logging.Logger instance.
     */
    private static final Logger trc =
        Logger.getLogger(PNAME);

    /**
     * The fixed-field column header.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "REPLYID";

    /**
     * Public constructor specifies the fixed field column (REPLYID).
     * @see com.ibm.zos.sdsf.core.ISFBase
     */
    public ISFSystemRequestImpl() {
        // The constructor sets the fixed column and the SR command before anything else runs,
        // because get() later reads the command back through getSDSFCommand() and hands it to the
        // controller.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        setSDSFCommand(SR_COMMAND);
    }

    ///////////////////////
    // Property getters //
    // invoke ISFBase's getValue()

    @Override
    public final String getReplyID() {
        // Column values are looked up by lowercase column name, the same keys toString passes to
        // appendToString.
        return getValue("replyid");
    }

    @Override
    public final String getMessageText() {
        return getValue("msgtext");
    }

    ////////////////////////////////
    // Action methods: no params //

    @Override
    public final int autoReplyIgnore() {
        return autoReplyIgnore(null);
    }

    @Override
    public final int autoReplyIgnore(List<ISFSystemRequest> requests) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "autoReplyIgnore");
        }
        // The action string "AI" and the optional list go to buildAction together, and whatever
        // doAction returns is handed back unchanged.
        int sdsfRC = doAction(buildAction("AI", requests));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "autoReplyIgnore", sdsfRC);
        }
        return sdsfRC;
    }

    @Override
    public final int display() {
        return display(null);
    }

    @Override
    public final int display(List<ISFSystemRequest> requests) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display");
        }
        // Display uses the action string "D".
        int sdsfRC = doAction(buildAction("D", requests));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", sdsfRC);
        }
        return sdsfRC;
    }

    @Override
    public final int remove() {
        return remove(null);
    }

    @Override
    public final int remove(List<ISFSystemRequest> requests) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "remove");
        }
        // Removal is sent as the action string "C", not a word such as "remove".
        int sdsfRC = doAction(buildAction("C", requests));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "remove", sdsfRC);
        }
        return sdsfRC;
    }

    //////////////////////
    // Action with params //

    @Override
    public final int reply(String replyText) {
        return reply(replyText, null);
    }

    @Override
    public final int reply(String replyText, List<ISFSystemRequest> requests) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "reply");
        }

        // The reply command is built as "R" immediately followed by the reply text, with no
        // separator.
        StringBuilder command = new StringBuilder();
        command.append("R");

        // A null reply text sends a bare "R", while "YES" sends "RYES".
        if (replyText != null) {
            command.append(replyText);
        }

        int sdsfRC = doAction(buildAction(command.toString(), requests));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "reply", sdsfRC);
        }

        return sdsfRC;
    }

    /////////////////
    // Get methods //

    @Override
    public final ISFSystemRequest get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        ISFSystemRequestController controller =
            new ISFSystemRequestController();

        // Both the primary base and the primary command must be set on the fresh controller before
        // controller.get is called.
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        ISFSystemRequest request = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return request;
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
        // Only the replyid and msgtext columns are included in the text.
        StringBuilder rc = new StringBuilder();

        appendToString(rc, "replyid");
        appendToString(rc, "msgtext");

        // delete trailing separator
        if (rc.length() > 0) {
            // The length check keeps deleteCharAt from being called with index -1 on an empty
            // builder, which would throw StringIndexOutOfBoundsException.
            rc.deleteCharAt(rc.length() - 1);
        }

        return rc.toString();
    }
}
