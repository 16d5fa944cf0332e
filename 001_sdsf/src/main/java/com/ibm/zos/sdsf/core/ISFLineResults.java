/*
 * Collects the output of one SDSF line-data request. This covers the list of ISFLineRecord
 * objects, the tokens, dataset IDs, record numbers and job IDs that bound the first and last lines
 * returned, and a list of WTOR responses. Identifiers that arrive as byte arrays are stored raw
 * and turned into strings by ISFUtil.getConvertedString each time a getter runs. reset overrides
 * the parent's and clears the first- and last-line bounds, then empties both lists in place so the
 * object can be reused; toString and toVerboseString summarise the state for tracing.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main results object for SysLog document operations.
 * 
 * This class contains the elements maintained by SDSF across document requests.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFLineResults extends ISFAbstractResults {

    private static final String PNAME = ISFLineResults.class.getPackage().getName();

    private static final String CNAME = ISFLineResults.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Set by setLineRecordList to the caller's own list, not a copy; it is null until then, and
     * getLineRecordList returns it as is.
     */
    private List<ISFLineRecord> lineRecordList_;

    /**
     * Raw token bytes for the first line; converted only when read through getFirstLineToken.
     */
    private byte[] firstLineToken_;

    /**
     * Token bytes for the next line, converted the same way as the first-line token when read.
     */
    private byte[] nextLineToken_;

    private Integer firstLineDSID_;

    private Integer lastLineDSID_;

    private Integer firstLineRecno_;

    private Integer lastLineRecno_;

    private byte[] firstLineJobId_;

    private byte[] lastLineJobId_;

    // The initial size of the WTOR list.
    private static final int DEFAULT_WTORLIST_SIZE = 50;

    /**
     * Created once and never replaced. It has no setter here, so its contents change only through
     * the list getWTORList returns, and 50 is a starting capacity, not a limit.
     */
    private final List<String> wtorList_ = new ArrayList<String>(DEFAULT_WTORLIST_SIZE);

    /**
     * 
     * @param firstLineToken
     */
    public final void setFirstLineToken(byte[] firstLineToken) {
        firstLineToken_ = firstLineToken;
    }

    /**
     * @param firstLineDsid The Document ID.
     */
    public final void setFirstLineDatasetID(Integer firstLineDsid) {
        firstLineDSID_ = firstLineDsid;
    }

    public final void setFirstLineJobID(byte[] firstLineJobID) {
        firstLineJobId_ = firstLineJobID;
    }

    public final void setFirstLineRecno(Integer firstLineRecno) {
        firstLineRecno_ = firstLineRecno;
    }

    public final void setLastLineDatasetID(Integer lastLineDatasetID) {
        lastLineDSID_ = lastLineDatasetID;
    }

    public final void setLastLineJobID(byte[] lastLineJobID) {
        lastLineJobId_ = lastLineJobID;
    }

    public final void setLastLineRecno(Integer lastLineRecno) {
        lastLineRecno_ = lastLineRecno;
    }

    /*
     * Store what will be the final SysLog Records to a field named as such.
     */
    public final void setLineRecordList(List<ISFLineRecord> logRecordList) {
        // Keeps the reference, so a later reset clears this same list for anyone else holding it.
        lineRecordList_ = logRecordList;
    }

    /**
     * 
     * @param nextLineToken
     */
    public final void setNextLineToken(byte[] nextLineToken) {
        nextLineToken_ = nextLineToken;
    }

    public final String getFirstLineToken() {
        // Converts on every call, so changing the stored array after setting it changes what later
        // calls return.
        return ISFUtil.getConvertedString(firstLineToken_);
    }

    public final Integer getFirstLineDatasetID() {
        return firstLineDSID_;
    }

    public final String getFirstLineJobID() {
        return ISFUtil.getConvertedString(firstLineJobId_);
    }

    public final Integer getFirstLineRecno() {
        return firstLineRecno_;
    }

    public final Integer getLastLineDatasetID() {
        return lastLineDSID_;
    }

    public final String getLastLineJobID() {
        return ISFUtil.getConvertedString(lastLineJobId_);
    }

    public final Integer getLastLineRecno() {
        return lastLineRecno_;
    }

    public final String getNextLineToken() {
        return ISFUtil.getConvertedString(nextLineToken_);
    }

    /**
     * Returns the SysLog Records or <code>null</code> if no result exists.
     * 
     * @return the SysLog records
     */
    public final List<ISFLineRecord> getLineRecordList() {

        return lineRecordList_;
    }

    /**
     * Returns the WTOR responses.
     * 
     * @return the WTORs sent to the console
     */
    public final List<String> getWTORList() {

        // Returns the live list, not a copy, so adding to the returned list changes this object's
        // state.
        return wtorList_;
    }

    @Override
    public final void reset() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "reset");
        }
        // Resets the first- and last-line bounds to null; the Integer ones then drop out of
        // toVerboseString.
        setFirstLineDatasetID(null);
        setFirstLineJobID(null);
        setFirstLineRecno(null);
        setFirstLineToken(null);
        setLastLineDatasetID(null);
        setLastLineJobID(null);
        setLastLineRecno(null);

        // Lists are emptied rather than set to null, so wtorList_ stays the same final instance
        // and a caller-supplied record list is cleared in place.
        resetList(getLineRecordList());
        resetList(getWTORList());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "reset");
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The record list is skipped while null, but the WTOR list is always present, so at least
        // one section is written. For example, 3 records and no WTORs give Line Records[3],WTOR
        // Responses[0].
        if (getLineRecordList() != null) {
            sb.append("Line Records[");
            sb.append(getLineRecordList().size());
            sb.append("],");
        }
        if (getWTORList() != null) {
            sb.append("WTOR Responses[");
            sb.append(getWTORList().size());
            sb.append("],");
        }
        // Trims the trailing comma; the builder is never empty here because the WTOR section is
        // always appended.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    public final String toVerboseString() {
        StringBuilder sb = new StringBuilder();
        sb.append(toString());
        // Separates the summary from the optional sections below; each section ends in a comma,
        // and the final one is removed at the end.
        sb.append(",");

        if (getFirstLineDatasetID() != null) {
            sb.append("FirstLineDataSetID[");
            sb.append(getFirstLineDatasetID());
            sb.append("],");
        }

        if (getFirstLineJobID() != null) {
            sb.append("FirstLineJobID[");
            sb.append(getFirstLineJobID());
            sb.append("],");
        }

        if (getFirstLineRecno() != null) {
            sb.append("FirstLineRecno[");
            sb.append(getFirstLineRecno());
            sb.append("],");
        }

        if (getFirstLineToken() != null) {
            sb.append("FirstLineToken[");
            sb.append(getFirstLineToken());
            sb.append("],");
        }

        if (getLastLineDatasetID() != null) {
            sb.append("LastLineDatasetID[");
            sb.append(getLastLineDatasetID());
            sb.append("],");
        }

        if (getLastLineJobID() != null) {
            sb.append("LastLineJobID[");
            sb.append(getLastLineJobID());
            sb.append("],");
        }

        if (getLastLineRecno() != null) {
            sb.append("LastLineRecno[");
            sb.append(getLastLineRecno());
            sb.append("],");
        }

        if (getNextLineToken() != null) {
            sb.append("NextLineToken[");
            sb.append(getNextLineToken());
            sb.append("],");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Resets the state of the passed in List passed in to 0 elements if the List is not <code>null</code> and not empty.
     * 
     * 
     * @param list The list to reset.
     */
    private void resetList(List<?> list) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "resetList");
        }
        // Null and already-empty lists are skipped, so nothing is called on them.
        if (list != null && !list.isEmpty()) {
            try {
                list.clear();
            } catch (final UnsupportedOperationException uoe) {
                if (trc.isLoggable(Level.FINER)) {
                    trc.logp(Level.FINER, CNAME, "resetList", "unable to clear list {0}", uoe);
                }
            }
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "resetList");
        }
    }
}
