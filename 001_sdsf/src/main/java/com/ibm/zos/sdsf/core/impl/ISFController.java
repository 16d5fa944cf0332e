package com.ibm.zos.sdsf.core.impl;

import com.ibm.jzos.ByteUtil;
import com.ibm.zos.sdsf.core.ISFAllocationEntry;
import com.ibm.zos.sdsf.core.ISFLineRecord;
import com.ibm.zos.sdsf.core.ISFLineRecord.LineColors;
import com.ibm.zos.sdsf.core.ISFLineRecord.LineHighlights;
import com.ibm.zos.sdsf.core.ISFLineRecord.LineIntensity;
import com.ibm.zos.sdsf.core.ISFLineResults;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.ras.ISFJNativeTraceTable;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;
import com.ibm.zos.sdsf.util.xmem.ISFDirectBufferUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a controller class to serve as an interface to the native isfcall code.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. "
        + "Copyright Sample Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP "
        + "SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFController {

    private static final String PNAME = ISFController.class.getPackage().getName();

    private static final String CNAME = ISFController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    private static final int DEFAULT_DDNAME_LIST_SIZE = 100;

    // name of the native library
    private static final String ISFEXTCALL_DLL_NAME = "isfjcall"; //$NON-NLS-1$

    private static final boolean DEBUG = ISFUtil.getDebugMode(CNAME);

    private static ISFJNLS nls = new ISFJNLS();

    /**
     * The ISFJNativeTraceTable object
     */
    private final ISFJNativeTraceTable ttab_ = new ISFJNativeTraceTable();

    /**
     * the trace table bytes
     */
    private byte[] traceTableBytes_;

    /**
     * the special undocumented crdMemToken - this is a memory token (address) allocated by init
     * that must be passed on term to free associated memory.
     */
    private final byte[] memToken_ = new byte[ISFConstants.MEMTOKEN_SIZE];

    /**
     * the CRD bytes filled in by the native call
     */
    private final byte[] crdBytes_ = new byte[ISFConstants.CRD_SIZE];

    /**
     * The CDD buffer - accessible without having to call native method every time.
     */
    private ByteBuffer cddBuf_;
    /**
     * The ISF_DATA_ROW buffer - accessible without having to call native method every time.
     */
    private ByteBuffer rowBuf_;
    /**
     * The CAD buffer - accessible without having to call native method every time.
     */
    private ByteBuffer cadBuf_;
    /**
     * The CBD buffer - accessible without having to call native method every time.
     */
    private ByteBuffer cbdBuf_;

    /**
     * Load the dll.
     */
    static {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "static-init"); //$NON-NLS-1$
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.log(Level.FINER, "load dll {0}", ISFEXTCALL_DLL_NAME); //$NON-NLS-1$
        }
        System.loadLibrary(ISFEXTCALL_DLL_NAME);

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "static-init"); //$NON-NLS-1$
        }
    }

    // ========================================
    // Methods
    // ========================================

    /**
     * This routine -
     * <ul>
     * <li>Calls the isfCallN native method.</li>
     * <li>Converts the function, settings and options to byte arrays to pass to the native
     * code</li>
     * <li>Passes the function to SDSF</li>
     * <li>Passes the settings to SDSF</li>
     * <li>Passes the options to SDSF</li>
     * <li>Sets the returnCode, reasonCode and diag words for the return results</li>
     * <li>Processes messages, responses and allocation descriptions as appropriate.</li>
     * </ul>
     *
     * @param function the SDSF function string (i.e. Console / Held queue / Member of held queue).
     *        See {@link ISFSession} for details on possible values for this string.
     * @param settings an ISFSettings object. See {@link ISFSession} for details on possible values
     *        for this string.
     * @param results the ISFRequestResults object
     * @return return code - 0 indicates successful completion. See {@link ISFSession} for details
     *         on possible return codes and their meanings.
     */
    public final int invokeSDSF(final String function, final ISFSettings settings,
            final ISFRequestResults results) {

        // A single settings object is wrapped in an array. A null argument becomes an array
        // holding one null, which buildSettings skips.
        return invokeSDSF(function, new ISFSettings[] { settings }, results);
    }

    /**
     * This routine -
     * <ul>
     * <li>Calls the isfCallN native method.</li>
     * <li>Converts the function, settings and options to byte arrays to pass to the native
     * code</li>
     * <li>Passes the function to SDSF</li>
     * <li>Passes the settings to SDSF</li>
     * <li>Passes the options to SDSF</li>
     * <li>Sets the returnCode, reasonCode and diag words for the return results</li>
     * <li>Processes messages, responses and allocation descriptions as appropriate.</li>
     * </ul>
     *
     * @param function the SDSF function string (i.e. Console / Held queue / Member of held queue).
     *        See {@link ISFSession} for details on possible values for this string.
     * @param settings an array of ISFSettings objects. See {@link ISFSession} for details on
     *        possible values for this string.
     * @param results the ISFRequestResults object
     * @return return code - 0 indicates successful completion. See {@link ISFSession} for details
     *         on possible return codes and their meanings.
     */
    public final int invokeSDSF(final String function, final ISFSettings[] settings,
            final ISFRequestResults results) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "invokeSDSF"); //$NON-NLS-1$
        }

        // A null results object is rejected before any native work. Otherwise results are cleared,
        // so nothing from a previous request remains.
        if (results == null) {
            throw new IllegalArgumentException(nls.getText("exc.results_object_not_provided")); //$NON-NLS-1$
        } else {
            results.reset();
        }

        StringBuilder settingsString = getSettingsString(settings);
        StringBuilder optionsString = getOptionsString(settings);
        StringBuilder nativeString = getNativeString(settings);

        // The trace table can only be used when trace enabled.
        if (trc.isLoggable(Level.FINER)) {
            // A new trace table is built for each request, and only at FINER. Native calls get
            // null otherwise, and every unload below is guarded by the same check.
            traceTableBytes_ = ttab_.createTraceTable();
        } else {
            traceTableBytes_ = null;
        }

        results.setSDSFFunction(function);
        // The trimmed strings are stored first and then encoded from the stored copy. This way the
        // results echo exactly what was passed to SDSF.
        results.setSDSFSettings(settingsString.toString().trim());
        results.setSDSFOptions(optionsString.toString().trim());

        byte[] functionBytes = getSettingsBytes(SettingsType.FUNCTION, results.getSDSFFunction());
        byte[] settingsBytes = getSettingsBytes(SettingsType.SETTINGS, results.getSDSFSettings());
        byte[] optionsBytes = getSettingsBytes(SettingsType.OPTIONS, results.getSDSFOptions());
        // The JES2 flag comes only from the native-type strings, not from the settings or options.
        boolean ssTypeJES2 = isSSTypeJES2(nativeString.toString());

        // Reset crd, before calling native method
        Arrays.fill(crdBytes_, (byte) 0);
        Arrays.fill(memToken_, (byte) 0);

        // The native call fills crdBytes_. Every offset read after this (20, 24..39, 44, 52, 60,
        // 68, 76, 84) is a 4-byte big-endian field of that area.
        int returnCode = isfCallN(functionBytes, settingsBytes, optionsBytes, ssTypeJES2, crdBytes_,
                traceTableBytes_, memToken_);

        if (trc.isLoggable(Level.FINER)) {

            // The native routine populates / copies the trace table to local object; Unload the
            // trace table buffer now.
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
            trc.logp(Level.FINER, CNAME, "invokeSDSF", "isfCallN rc={0}", returnCode); //$NON-NLS-1$ //$NON-NLS-2$
        }

        results.setReturnCode(returnCode);
        results.setReasonCode(ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_RSNCODE_OFFSET,
                ISFConstants.CRD_RSNCODE_LENGTH));
        int[] diagWords = new int[ISFConstants.CRD_DIAG_ARRAY_DIM];
        // The four diag words sit at offsets 24, 28, 32 and 36, right after the reason code at 20.
        int offset = ISFConstants.CRD_DIAG_ARRAY_OFFSET;    // Just after reasonCode addr
        for (int idx = 0; idx < diagWords.length; idx++) {
            diagWords[idx] = ByteUtil.bytesAsInt(crdBytes_, offset, ISFConstants.CRD_DIAG_LENGTH);
            offset += ISFConstants.CRD_DIAG_LENGTH;    // move to the next diagWord
        }
        results.setDiagWords(diagWords);

        // A nonzero word at 44 means data is present. The descriptor and row buffers are fetched
        // together, and after each native call the trace table is unloaded when tracing is on.
        if ((ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_DATADESCPTR_OFFSET,
                ISFConstants.CRD_DATADESCPTR_LENGTH) != 0)) {
            cddBuf_ = getDataDescriptorN(crdBytes_, traceTableBytes_);
            if (trc.isLoggable(Level.FINER)) {
                if (traceTableBytes_ != null) {
                    ttab_.unload();
                }
            }
            rowBuf_ = getRowDataN(crdBytes_, traceTableBytes_);
            if (trc.isLoggable(Level.FINER)) {
                if (traceTableBytes_ != null) {
                    ttab_.unload();
                }
            }
        }

        if ((ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_ALLOCDESCPTR_OFFSET,
                ISFConstants.CRD_ALLOCDESCPTR_LENGTH) != 0)) {
            processAllocDesc(results);
        }

        // Is the crdCBDAddr nonZero
        if ((ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_BROWSEDESCPTR_OFFSET,
                ISFConstants.CRD_BROWSEDESCPTR_LENGTH) != 0)) {
            processBrowseDesc(results);
            processWTORResponses(results);
        }

        processSDSFMessages(results);

        // OPERLOG output also gets line records with colour and descriptor data. Other functions
        // get plain response text only.
        if (function.contains("TYPE(OPERLOG")) { //$NON-NLS-1$
            processOperlogResponses(results);
        }
        else {
            processSystemResponses(results);
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "invokeSDSF", returnCode); //$NON-NLS-1$
        }

        return (returnCode);
    }

    /**
     * This routine terminates SDSF by making a call to the native code routine to free up memory
     * and perform cleanup.
     *
     * @return return code - see {@link ISFSession} for details on possible return codes (non-zero
     *         indicates error) and what they mean.
     */
    public final int terminateSDSF() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "terminateSDSF");
        }

        int rc = 0;

        // An all-zero token means no native memory is held, so termination is skipped and rc stays
        // 0.
        byte[] zeroToken = new byte[ISFConstants.MEMTOKEN_SIZE];
        Arrays.fill(zeroToken, (byte) 0);

        if ((memToken_ != null) && (!Arrays.equals(memToken_, zeroToken))) {
            rc = isfTermN(memToken_, traceTableBytes_);
            if (trc.isLoggable(Level.FINER)) {
                if (traceTableBytes_ != null) {
                    ttab_.unload();
                }
            }
            // This runs for every nonzero token, but the logger still filters it at FINER.
            trc.logp(Level.FINER, CNAME, "terminateSDSF", "isfTermN rc={0}", rc); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "terminateSDSF", rc); //$NON-NLS-1$
        }

        return rc;
    }

    private void processSDSFMessages(final ISFRequestResults results) {

        if ((ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_MSGPTR_OFFSET,
                ISFConstants.CRD_MSGPTR_LENGTH) != 0)) {
            ByteBuffer[] tempBuf = getSDSFMessagesN(crdBytes_, traceTableBytes_);
            if (trc.isLoggable(Level.FINER)) {
                if (traceTableBytes_ != null) {
                    ttab_.unload();
                }
            }
            processMessages(tempBuf, results.getMessageList());
            if (DEBUG) {
                results.wtoMessageList(results.getMessageList());
            }
        }
    }

    private void processSystemResponses(final ISFRequestResults results) {

        // Is the message nonZero
        if ((ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_SMSGPTR_OFFSET,
                ISFConstants.CRD_SMSGPTR_LENGTH) != 0)) {
            ByteBuffer[] tempBuf = getSystemResponsesN(crdBytes_, traceTableBytes_);
            if (trc.isLoggable(Level.FINER)) {
                if (traceTableBytes_ != null) {
                    ttab_.unload();
                }
            }

            processMessages(tempBuf, results.getResponseList());
        }
    }

    private void processOperlogResponses(final ISFRequestResults results) {

        // Is the message nonZero
        if ((ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_SMSGPTR_OFFSET,
                ISFConstants.CRD_SMSGPTR_LENGTH) != 0)) {
            ByteBuffer[] tempBuf = getSystemResponsesN(crdBytes_, traceTableBytes_);
            if (trc.isLoggable(Level.FINER)) {
                if (traceTableBytes_ != null) {
                    ttab_.unload();
                }
            }

            // The new list is attached to the line results before it is filled, so the records
            // collected here become the current line record list.
            List<ISFLineRecord> recordList = new ArrayList<ISFLineRecord>();
            results.getLineResults().setLineRecordList(recordList);
            processMessages(tempBuf, results.getResponseList(), recordList);
        }
    }

    private void processWTORResponses(final ISFRequestResults results) {

        // Is the message nonZero
        if ((ByteUtil.bytesAsInt(crdBytes_, ISFConstants.CRD_WMSGPTR_OFFSET,
                ISFConstants.CRD_WMSGPTR_LENGTH) != 0)) {
            ByteBuffer[] tempBuf = getWTORResponsesN(crdBytes_, traceTableBytes_);
            if (trc.isLoggable(Level.FINER)) {
                if (traceTableBytes_ != null) {
                    ttab_.unload();
                }
            }
            processMessages(tempBuf, results.getLineResults().getWTORList());
        }

    }

    // The attribute codes are lowercase EBCDIC letters (e.g. 'r' = red, 'u' = underline, 'h' = high).
    private void processColorization(final byte color, final byte highlight,
            final byte intensityCode, final ISFLineRecord record) {

        // Unrecognised codes fall back to green, no highlight and normal intensity.
        LineColors retColor;
        LineHighlights retHighlight;
        LineIntensity retIntensity;

        switch (color) {
        case -103:
            retColor = LineColors.LINE_COLOR_RED;

            break;
        case -88:
            retColor = LineColors.LINE_COLOR_YELLOW;
            break;
        case -126:
            retColor = LineColors.LINE_COLOR_BLUE;
            break;
        case -105:
            retColor = LineColors.LINE_COLOR_PINK;
            break;

        case -93:
            retColor = LineColors.LINE_COLOR_TURQ;
            break;
        case -121:
            retColor = LineColors.LINE_COLOR_GREEN;
            break;
        case -90:
            retColor = LineColors.LINE_COLOR_WHITE;
            break;
        default:
            retColor = LineColors.LINE_COLOR_GREEN;
        }
        record.setColor(retColor);

        switch (highlight) {
        case -103:
            retHighlight = LineHighlights.LINE_HIGHLIGHT_REVERSE;
            break;
        case -92:
            retHighlight = LineHighlights.LINE_HIGHLIGHT_UNDERLINE;
            break;
        case -126:
            retHighlight = LineHighlights.LINE_HIGHLIGHT_BLINK;
            break;
        case -107:
            retHighlight = LineHighlights.LINE_HIGHLIGHT_NONE;
            break;
        default:
            retHighlight = LineHighlights.LINE_HIGHLIGHT_NONE;
        }
        record.setHighlight(retHighlight);

        switch (intensityCode) {
        case -120:
            retIntensity = LineIntensity.LINE_INTENSITY_HIGH;
            break;
        case -107:
            retIntensity = LineIntensity.LINE_INTENSITY_NORMAL;
            break;
        default:
            retIntensity = LineIntensity.LINE_INTENSITY_NORMAL;
        }
        record.setIntensity(retIntensity);
    }

    /**
     * This routine returns the cddBuffer
     *
     * @return cdd
     */
    public final ByteBuffer getcddBuf() {
        return cddBuf_;
    }

    /**
     * This routine returns the rowBuffer
     *
     * @return rowBuffer
     */
    public final ByteBuffer getRowBuf() {
        return rowBuf_;
    }

    /**
     * This routine sets the rowBuffer
     *
     * @param rowBuf imputed row Buffer
     *
     */
    public final void setRowBuf(final ByteBuffer rowBuf) {
        rowBuf_ = rowBuf;
    }

    /**
     * This routine returns the cadBuffer
     *
     * @return cad
     */
    public final ByteBuffer getCadBuf() {
        return cadBuf_;
    }

    /**
     * This routine returns the cbdBuffer
     *
     * @return cbd
     */
    public final ByteBuffer getCbdBuf() {
        return cbdBuf_;
    }

    /**
     * This routine processes the A in the CRD - allocation desc
     *
     * @param results an ISFRequestResults object to put results into
     */
    private void processAllocDesc(final ISFRequestResults results) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "processAllocDesc");
        }

        cadBuf_ = getAllocDescriptorN(crdBytes_, traceTableBytes_);
        if (trc.isLoggable(Level.FINER)) {
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
        }

        ByteBuffer ddNamesBuf = getAllocDDNamesN(crdBytes_, traceTableBytes_);
        if (trc.isLoggable(Level.FINER)) {
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
        }

        // The DD name count sets how many entries are built. The DS name, LRECL and RECFM lists
        // are indexed by the same position, so each must hold at least that many lines.
        List<String> ddNames = new ArrayList<String>(DEFAULT_DDNAME_LIST_SIZE);
        processMessages(ddNamesBuf, ddNames);

        int size = ddNames.size();
        ByteBuffer dsNamesBuf = getAllocDSNamesN(crdBytes_, traceTableBytes_);
        if (trc.isLoggable(Level.FINER)) {
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
        }

        List<String> dsNames = new ArrayList<String>(size);
        processMessages(dsNamesBuf, dsNames);

        ByteBuffer lreclBuf = getAllocLRecLN(crdBytes_, traceTableBytes_);
        if (trc.isLoggable(Level.FINER)) {
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
        }

        List<String> lrecls = new ArrayList<String>(size);
        processMessages(lreclBuf, lrecls);

        ByteBuffer recfmBuf = getAllocRecFmN(crdBytes_, traceTableBytes_);
        if (trc.isLoggable(Level.FINER)) {
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
        }

        List<String> recfms = new ArrayList<String>(size);
        processMessages(recfmBuf, recfms);

        List<ISFAllocationEntry> allocations = results.getAllocationList();
        // Entries are appended to an existing list. A new list is created only when none is set.
        if (allocations == null) {
            allocations = new ArrayList<ISFAllocationEntry>(size);
            results.setAllocationList(allocations);
        }
        for (int ii = 0; ii < size; ii++) {
            ISFAllocationEntry entry = new ISFAllocationEntry();

            entry.setDDName(ddNames.get(ii));
            entry.setDSName(dsNames.get(ii));
            entry.setLrecl(lrecls.get(ii));
            entry.setRecfm(recfms.get(ii));
            allocations.add(entry);
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "processAllocDesc");
        }
    }

    /**
     * This routine processes the C in the CRD - browse desc
     *
     * @param results an ISFRequestResults object to put results into
     */
    private void processBrowseDesc(final ISFRequestResults results) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "processBrowseDesc");
        }

        cbdBuf_ = getBrowseDescriptorN(crdBytes_, traceTableBytes_);
        if (trc.isLoggable(Level.FINER)) {
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
        }
        // verifyCBD reads its eyecatcher with a relative get. It must therefore run straight after
        // the fetch, while the position is still 0 and before the position calls below.
        verifyCBD(cbdBuf_);

        ISFLineResults lineResults = results.getLineResults();

        if (lineResults == null) {
            lineResults = new ISFLineResults();
            results.setLineResults(lineResults);
        } else {
            lineResults.reset();
        }

        long addr = 0;

        // CBD layout: first-line token address (long) at 16 with its length (int) at 32, next-line
        // token address at 24 with its length at 36. A zero address means no token, and the field
        // is set to null.
        addr = cbdBuf_.getLong(16);
        int len = cbdBuf_.getInt(32);
        if (addr != 0) {
            lineResults.setFirstLineToken(getBytes(len, addr));
        } else {
            lineResults.setFirstLineToken(null);
        }

        addr = cbdBuf_.getLong(24);
        len = cbdBuf_.getInt(36);
        if (addr != 0) {
            lineResults.setNextLineToken(getBytes(len, addr));
        } else {
            lineResults.setNextLineToken(null);
        }

        int firstDatasetID = cbdBuf_.getInt(40);
        // Only positive values are stored. Zero or negative leaves the value from the reset line
        // results in place.
        if (firstDatasetID > 0) {
            lineResults.setFirstLineDatasetID(firstDatasetID);
        }

        int lastDatasetID = cbdBuf_.getInt(44);
        if (lastDatasetID > 0) {
            lineResults.setLastLineDatasetID(lastDatasetID);
        }

        int firstRecno = cbdBuf_.getInt(48);
        if (firstRecno > 0) {
            lineResults.setFirstLineRecno(firstRecno);
        }

        int lastRecno = cbdBuf_.getInt(52);
        if (lastRecno > 0) {
            lineResults.setLastLineRecno(lastRecno);
        }

        byte[] buffer;

        buffer = new byte[8];
        // Setting the position here is needed because the bulk get is relative. A job ID whose
        // first byte is zero is treated as absent.
        cbdBuf_.position(56);
        cbdBuf_.get(buffer, 0, buffer.length);
        if (buffer[0] != 0) {
            lineResults.setFirstLineJobID(buffer);
        }

        buffer = new byte[8];
        cbdBuf_.position(64);
        cbdBuf_.get(buffer, 0, buffer.length);
        if (buffer[0] != 0) {
            lineResults.setLastLineJobID(buffer);
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "processBrowseDesc");
        }
    }

    private enum SettingsType {
        FUNCTION, SETTINGS, OPTIONS, NATIVE
    };

    /**
     * This routine returns the name-value pairs (that are known settings) in a string representing
     * the full list.
     *
     * @param settings array of an ISFSettings object to retrieve the settings name-value pairs from
     * @return string of currently set 'settings' to pass to SDSF, if any
     */
    private StringBuilder getSettingsString(final ISFSettings[] settings) {
        return (buildSettings(SettingsType.SETTINGS, settings));
    }

    /**
     * This routine returns the name-value pairs (that are known options) in a string representing
     * the full list.
     *
     * @param settings array of an ISFSettings object to retrieve the settings name-value pairs from
     * @return string of currently set 'options' to pass to the native isfcall routine,
     *         if any
     */
    private StringBuilder getOptionsString(final ISFSettings[] settings) {
        return (buildSettings(SettingsType.OPTIONS, settings));
    }

    /**
     * This routine returns the native portion of the name-value pairs. In some cases
     * there are "native" parms we pass to the libary like SSTYPE.
     *
     * @param settings array of an ISFSettings object to retrieve the name-value pairs from
     * @return <code>StringBuilder</code> of currently set 'options' to pass to SDSF, if any
     */
    private StringBuilder getNativeString(final ISFSettings[] settings) {
        return (buildSettings(SettingsType.NATIVE, settings));
    }

    private StringBuilder buildSettings(final SettingsType verb, final ISFSettings[] settings) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "buildSettings", Arrays.toString(settings));
        }

        StringBuilder bldString = new StringBuilder();
        if (settings != null) {
            for (ISFSettings setting : settings) {
                if (setting != null) {
                    // A single space separates non-null entries only, so null entries never leave
                    // a double space.
                    if (bldString.length() > 0) {
                        bldString.append(" "); //$NON-NLS-1$
                    }
                    switch (verb) {
                    case SETTINGS:
                        bldString.append(setting.toSettingsString());
                        break;
                    case OPTIONS:
                        bldString.append(setting.toOptionsString());
                        break;
                    case NATIVE:
                        bldString.append(setting.toNativeString());
                        break;
                    default:
                        trc.logp(Level.FINEST, CNAME, "buildSettings", "Unexpected settings type {0}", verb);
                    }
                }
            }
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "buildSettings", bldString.toString());
        }

        return bldString;
    }

    private byte[] getSettingsBytes(final SettingsType type, final String string) {
        byte[] buffer = null;
        if (trc.isLoggable(Level.FINER)) {
            Object[] logParms = { type, string };
            trc.entering(CNAME, "getSettingsBytes", logParms);
        }

        try {
            // The text is encoded to EBCDIC code page 1047. If the encoding is unavailable, null
            // is returned.
            buffer = string.getBytes("CP1047"); //$NON-NLS-1$
            if (trc.isLoggable(Level.FINER)) {
                try {
                    StringWriter sw = new StringWriter();
                    ISFUtil.dumpHexT(type.toString(), buffer, sw);
                    trc.logp(Level.FINER, CNAME, "getSettingsBytes", "{0}", sw);
                } catch (IOException ex) {
                    trc.logp(Level.FINER, CNAME, "getSettingsBytes", "trace error {0}", ex);
                }
            }
        } catch (UnsupportedEncodingException ex) {
            trc.logp(Level.FINER, CNAME, "getSettingsBytes", "byte conversion failed {0}", ex);
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getSettingsBytes");
        }

        return buffer;
    }

    private boolean isSSTypeJES2(final String nativeString) {
        // This is a plain substring test on the joined native strings, so the token may appear
        // anywhere in them.
        return nativeString.indexOf("SSTYPEJES2") >= 0;
    }

    private void processMessages(final ByteBuffer buffer, final List<String> messages) {
        processMessages(new ByteBuffer[] { buffer }, messages, null);
    }

    private void processMessages(final ByteBuffer buffer, final List<String> messages,
            final List<ISFLineRecord> records) {
        processMessages(new ByteBuffer[] { buffer }, messages, records);
    }

    private void processMessages(final ByteBuffer[] bufferArray, final List<String> messages) {
        processMessages(bufferArray, messages, null);
    }

    private void processMessages(final ByteBuffer[] bufferArray, final List<String> messages,
            final List<ISFLineRecord> records) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "processMessages");
        }

        // If CP1047 conversion fails, the text from the previous line is added again. For the
        // first line it falls back to the empty string.
        String text = ""; //$NON-NLS-1$

        if ((bufferArray != null) && (messages != null)) {

            for (ByteBuffer buffer : bufferArray) {
                // The whole capacity is dumped. Only this trace branch moves the position; the
                // line parsing below uses absolute offsets plus an explicit position() before each
                // bulk get.
                byte[] bytes = new byte[buffer.capacity()];
                if (trc.isLoggable(Level.FINEST)) {
                    buffer.position(0);
                    buffer.get(bytes);

                    String msg = null;
                    StringWriter sw = new StringWriter();
                    try {
                        ISFUtil.dumpHexT("Message CRH", bytes, sw); //$NON-NLS-1$
                        msg = sw.toString();
                    } catch (IOException ex) {
                        msg = ISFUtil.stackTrace2String(ex);
                    }
                    trc.logp(Level.FINEST, CNAME, "processMessages", msg);
                    sw = null;
                }

                // The line count is at offset 32 and the offset of the first line at offset 36,
                // both from the start of the buffer. All reads below are absolute, so they do not
                // depend on the buffer's position.
                int numberOfLines = buffer.getInt(32);
                int lineOffset = buffer.getInt(36);
                for (int ii = 0; ii < numberOfLines; ii++) {

                    short lineToLineLength = buffer.getShort(lineOffset + 0);
                    // Each line starts with a header: a short at +0 gives the distance from the
                    // line start to its text, and an int at +4 gives the text length. The next
                    // line starts right after this line's text. For example, a line at offset 40
                    // with a header of 16 and a length of 80 has its text at 56..135, and the next
                    // line begins at 136.
                    int lineLength = buffer.getInt(lineOffset + 4);

                    byte[] tmp = new byte[lineLength];

                    int startLinePosition = lineOffset + lineToLineLength;
                    buffer.position(startLinePosition);
                    buffer.get(tmp, 0, lineLength);

                    try {
                        text = new String(tmp, "CP1047"); //$NON-NLS-1$
                    } catch (UnsupportedEncodingException ex) {
                        trc.logp(Level.FINER, CNAME, "processMessages", "unable to convert buffer {0}", ex);
                    }

                    messages.add(text);

                    /*
                     * Add to Line Record List as well, if supplied by caller.
                     */
                    if (records != null) {
                        ISFLineRecord record = new ISFLineRecord(text);

                        // The attribute bytes at +8..+10 and the descriptor short at +11 are read
                        // only when the caller wants line records. Plain message lists ignore
                        // them.
                        byte color = buffer.get(lineOffset + 8);
                        byte highlight = buffer.get(lineOffset + 9);
                        byte intensityCode = buffer.get(lineOffset + 10);
                        short descriptorCode = buffer.getShort(lineOffset + 11);

                        processColorization(color, highlight, intensityCode, record);

                        record.setDescriptorCode(descriptorCode);
                        records.add(record);
                    }

                    // This must advance by header plus text, matching how the start of the text is
                    // computed above. Otherwise later lines are read from the wrong offset.
                    lineOffset += lineToLineLength + lineLength;
                }
            }
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "processMessages");
        }
    }

    /**
     * This routine returns the native level of SDSF supported by the current version of the native
     * isfcall library.
     *
     * @return <code>String</code> representing the native level
     */
    public final String getNativeLevel() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getNativeLevel");
        }

        // The trace table can only be used when trace enabled.
        if (trc.isLoggable(Level.FINER)) {
            traceTableBytes_ = ttab_.createTraceTable();
        } else {
            traceTableBytes_ = null;
        }

        // The trace table is rebuilt for this call, replacing any table from an earlier request.
        byte[] langLevelBytes = getNativeLevelN(traceTableBytes_);
        if (trc.isLoggable(Level.FINER)) {
            if (traceTableBytes_ != null) {
                ttab_.unload();
            }
        }

        String s = ISFUtil.getConvertedString(langLevelBytes);
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getNativeLevel", s);
        }
        return s;
    }

    // ========================================
    // Native routines
    private native int isfCallN(byte[] function, byte[] settings, byte[] options, boolean ssTypeJES2,
            byte[] crd, byte[] trcBytes, byte[] memToken);

    private native int isfTermN(byte[] memToken, byte[] trcBytes);

    private native ByteBuffer[] getSDSFMessagesN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer[] getSystemResponsesN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer[] getWTORResponsesN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer getDataDescriptorN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer getAllocDescriptorN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer getBrowseDescriptorN(byte[] crd, byte[] trcBytes);

    /**
     * Copies a number of bytes from native memory.
     *
     * @param length the number of bytes to return, represented by this anchor.
     * @param anchor the remote anchor for the data.
     * @return <code>byte[]</code> array representing information gathered from the remote memory
     *         list (anchor).
     */
    private byte[] getBytes(final int length, final long anchor) {
        // Copies length bytes starting at the native address anchor. A length of 0 gives an empty
        // array.
        byte[] tempBuf = new byte[length];
        ISFDirectBufferUtils.get(anchor, tempBuf);
        return tempBuf;
    }

    private native ByteBuffer getRowDataN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer getAllocDDNamesN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer getAllocDSNamesN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer getAllocLRecLN(byte[] crd, byte[] trcBytes);

    private native ByteBuffer getAllocRecFmN(byte[] crd, byte[] trcBytes);

    private native byte[] getNativeLevelN(byte[] trcBytes);

    private void verifyCBD(final ByteBuffer cbdBuf) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "verifyCBD");
        }
        byte[] tmp = new byte[8];
        // The first 8 bytes must convert to "ISFCBD". The short at offset 12 is the version, and
        // values below 1 are refused as incompatible.
        cbdBuf.get(tmp, 0, tmp.length);
        String cbdName = ISFUtil.getConvertedString(tmp);

        if (!"ISFCBD".equals(cbdName)) {
            Object[] msgParms = { CNAME, "verifyCBD", "invalid cbdName", cbdName, "ISFCBD" };
            ISFInternalErrorRuntimeException e = new ISFInternalErrorRuntimeException(nls
                    .getText("exc.sdsf_internal_error_2", msgParms));
            trc.throwing(CNAME, "verifyCBD", e);
            throw e;
        }

        short cbdVersion = cbdBuf.getShort(12);

        if (cbdVersion < 1) {
            Object[] msgParms = { CNAME, "verifyCBD", "invalid cbdVersion", (int) cbdVersion,
                    1 };
            ISFCompatibilityRuntimeException e = new ISFCompatibilityRuntimeException(
                    nls.getText("exc.sdsf_internal_error_2", msgParms));
            trc.throwing(CNAME, "verifyCBD", e);
            throw e;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "verifyCBD");
        }
    }

}
