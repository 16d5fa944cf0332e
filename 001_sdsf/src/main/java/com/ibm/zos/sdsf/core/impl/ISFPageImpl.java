package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFPage;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFPageImpl extends ISFBaseImpl implements ISFPage {

    /**
     * Used both as the ISFEXEC command that lists pages and as the command this object reissues
     * for its own actions and refresh.
     */
    protected static final String PAGE_COMMAND = "PAGE";

    private static final String PNAME = ISFPageImpl.class.getPackage()
            .getName();
    private static final String CNAME = ISFPageImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // fixed field
    private static final String FIXED_FIELD_COLUMN_NAME = "DSNAME";

    /**
     * Create a blank ISFPageImpl
     */
    public ISFPageImpl() {
        // The fixed field column and command must be set before the object is used, since actions
        // and refresh are built from them.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        setSDSFCommand(PAGE_COMMAND);
    }

    /**
     * Get the DSName data.
     * 
     * @return String representing field
     */
    @Override
    public final String getDSName() {
        return getValue("dsname");
    }

    /**
     * Display the attributes for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int display() {
        // The cast selects the List overload; a null list means the action applies to this row
        // only.
        return display((List<ISFPage>) null);
    }

    /**
     * Display the attributes for this row and the rows listed in status.
     * 
     * @param status
     *            List of other ISFPage objects to act on
     * @return return code of the action
     */
    @Override
    public final int display(List<ISFPage> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display");
        }

        // Each display variant differs only in the action code sent with buildAction, here the
        // plain display.
        int rc = doAction(buildAction("D", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", rc);
        }

        return rc;
    }

    /**
     * Display the common attributes for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int displayCommon() {
        return displayCommon((List<ISFPage>) null);
    }

    /**
     * Display the common attributes for this row and the rows listed in
     * status.
     * 
     * @param status
     *            List of other ISFPage objects to act on
     * @return return code of the action
     */
    @Override
    public final int displayCommon(List<ISFPage> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayCommon");
        }

        // Common attributes use the action code DC.
        int rc = doAction(buildAction("DC", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayCommon", rc);
        }

        return rc;
    }

    /**
     * Display the page delete attributes for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int displayPageDel() {
        return displayPageDel((List<ISFPage>) null);
    }

    /**
     * Display the page delete attributes for this row and the rows listed in
     * status.
     * 
     * @param status
     *            List of other ISFPage objects to act on
     * @return return code of the action
     */
    @Override
    public final int displayPageDel(List<ISFPage> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayPageDel");
        }

        // Page delete attributes use the action code DD.
        int rc = doAction(buildAction("DD", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayPageDel", rc);
        }

        return rc;
    }

    /**
     * Display the local attributes for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int displayLocal() {
        return displayLocal((List<ISFPage>) null);
    }

    /**
     * Display the local attributes for this row and the rows listed in
     * status.
     * 
     * @param status
     *            List of other ISFPage objects to act on
     * @return return code of the action
     */
    @Override
    public final int displayLocal(List<ISFPage> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayLocal");
        }

        // Local attributes use the action code DL.
        int rc = doAction(buildAction("DL", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayLocal", rc);
        }

        return rc;
    }

    /**
     * Display the PLPA attributes for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int displayPLPA() {
        return displayPLPA((List<ISFPage>) null);
    }

    /**
     * Display the PLPA attributes for this row and the rows listed in status.
     * 
     * @param status
     *            List of other ISFPage objects to act on
     * @return return code of the action
     */
    @Override
    public final int displayPLPA(List<ISFPage> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayPLPA");
        }

        // PLPA attributes use the action code DP.
        int rc = doAction(buildAction("DP", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayPLPA", rc);
        }

        return rc;
    }

    /**
     * Display the SCM attributes for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int displaySCM() {
        return displaySCM((List<ISFPage>) null);
    }

    /**
     * Display the SCM attributes for this row and the rows listed in status.
     * 
     * @param status
     *            List of other ISFPage objects to act on
     * @return return code of the action
     */
    @Override
    public final int displaySCM(List<ISFPage> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displaySCM");
        }

        // SCM attributes use the action code DS.
        int rc = doAction(buildAction("DS", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displaySCM", rc);
        }

        return rc;
    }

    /**
     * Get a fresh ISFPage with the data currently in SDSF. Data for this page
     * is treated as transient, so there is no guarantee that the page this
     * ISFPage represents is still in SDSF. Also, later in SDSF the page may be
     * changed. Design your application to verify it has the correct page just
     * before doing a subsequent action.
     * 
     * @return ISFPage object with latest data
     */
    @Override
    public final ISFPage get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // A new controller is used per refresh; this object supplies the token and the command,
        // and a null result means the row could not be fetched again.
        ISFPageController controller = new ISFPageController();
        controller.setPrimaryBase(this);
        final String cmd = this.getSDSFCommand();
        controller.setPrimaryCommand(cmd);

        ISFPage page = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }

        return page;
    }

    /**
     * @see Object#toString()
     * @return the string representation of this ISFPage.
     */
    @Override
    public final String toString() {
        StringBuilder bldr = new StringBuilder();

        appendToString(bldr, "dsname");
        appendToString(bldr, "volser");
        appendToString(bldr, "type");
        appendToString(bldr, "sysname");

        // Delete the trailing separator
        if (bldr.length() > 0) {
            // Removes only the last character, the separator left by the final appendToString; an
            // empty builder is left as is.
            bldr.deleteCharAt(bldr.length() - 1);
        }

        return bldr.toString();
    }

}
