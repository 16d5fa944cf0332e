package com.ibm.zos.sdsf.core.impl;

import com.ibm.jzos.ByteUtil;
import com.ibm.jzos.fields.BinaryAsIntField;
import com.ibm.zos.sdsf.core.ISFBase;
import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Base class representing an SDSF row or page. Contains the global variables
 * and methods used by all responses.
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFBaseImpl implements ISFBase {

    /**
     * Name of the column holding the fixed field value.
     */
    private String fixedFieldColumnName_;

    /**
     * Name of the SDSF command issued to obtain this object. Used to build the
     * host command string
     */
    private String sdsfCommand_ = UNKNOWN_COMMAND;

    /**
     * Default SDSF command until one is set.
     */
    private static final String UNKNOWN_COMMAND = "UNKNOWN";

    /**
     * Map of columns to the values of the column.
     */
    private Map<String, ISFColumnMapEntry> columnMap_;

    /**
     * SDSF command token.
     */
    private byte[] token_;

    /**
     * Active flag
     */
    private boolean isRowActive_;

    /**
     * Settings and Results as obtained from the ISFBaseRunner
     */
    private ISFRequestSettings settings_;
    private ISFRequestResults results_;

    /**
     * The runner used to obtain this object
     */
    private ISFBaseRunner runner_;

    private static final String CNAME = ISFBaseImpl.class.getName();
    private static final Logger trc = Logger.getLogger(CNAME);
    private static final ISFJNLS nls = new ISFJNLS();

    private NumberFormat numberFormat_;
    private DateFormat dateFormat_;
    private DateFormat timeFormat_;

    private SimpleDateFormat simpleDateFormat_;

    private static final String SIMPLE_DATE_PATTERN = "yyyy.DDD HH:mm:ss";

    private NumberFormat integerFormat_;

    private static final long MAX_SIGNED_LONG = 2147483647L;

    @Override
    public final String getFixedField() {
        return (this.getValue(this.fixedFieldColumnName_));
    }

    /**
     * Return SDSF Command attached to this object
     *
     * @return The SDSF command
     */
    public final String getSdsfCommand() {
        return sdsfCommand_;
    }

    /**
     * Return SDSF Token attached to this object
     *
     * @return The SDSF token
     */
    @Override
    public final String getToken() {
        return (ISFUtil.getConvertedString(this.token_));
    }

    /**
     * Return SDSF Runner used to obtain this object
     *
     * @return The SDSF runner
     */
    @Override
    public final ISFBaseRunner getRunner() {
        return runner_;
    }

    /**
     * Return if the object is considered active or not
     *
     * @return The active indicator
     */
    @Override
    public final boolean getIsRowActive() {
        return this.isRowActive_;
    }

    protected final void setRunner(ISFBaseRunner runner) {
        // Settings and results are cached from the runner at this point. A runner that later swaps
        // them is not seen, and a null runner throws.
        this.runner_ = runner;
        // keep quick references to the runner's settings and results
        this.settings_ = runner.getRequestSettings();
        this.results_ = runner.getRequestResults();
    }

    /**
     * Return SDSF Results used to obtain this object
     *
     * @return The SDSF results
     */
    public final ISFRequestResults getRequestResults() {
        return (this.results_);
    }

    /**
     * Return SDSF Settings used to obtain this object
     *
     * @return The SDSF settings
     */
    protected final ISFRequestSettings getRequestSettings() {
        return settings_;
    }

    /**
     * Return the NumberFormat for formatting numeric strings
     *
     * @return The NumberFormat
     */
    private NumberFormat getNumberFormat() {
        return (numberFormat_);
    }

    /**
     * Set the NumberFormat for formatting numeric strings
     *
     * @param format
     *            The NumberFormat
     */
    private void setNumberFormat(NumberFormat format) {
        this.numberFormat_ = format;
    }

    /**
     * Return the NumberFormat for formatting integer strings
     *
     * @return The NumberFormat
     */
    private NumberFormat getIntegerFormat() {
        return (integerFormat_);
    }

    /**
     * Set the NumberFormat for formatting integer strings
     *
     * @param format
     *            The NumberFormat
     */
    private void setIntegerFormat(NumberFormat format) {
        this.integerFormat_ = format;
    }

    /**
     * Return the DateFormat for formatting date strings
     *
     * @return The DateFormat
     */
    private DateFormat getDateFormat() {
        return (dateFormat_);
    }

    /**
     * Set the DateFormat for formatting date strings
     *
     * @param format
     *            The DateFormat
     */
    private void setDateFormat(DateFormat format) {
        this.dateFormat_ = format;
    }

    /**
     * Return the DateFormat for formatting time strings
     *
     * @return The DateFormat
     */
    private DateFormat getTimeFormat() {
        return (timeFormat_);
    }

    /**
     * Set the DateFormat for formatting time strings
     *
     * @param format
     *            The DateFormat
     */
    private void setTimeFormat(DateFormat format) {
        this.timeFormat_ = format;
    }

    /**
     * Return the SimpleDateFormat for formatting date strings, or
     * <code>null</code> if not available
     *
     * @return The SimpleDateFormat
     */
    private SimpleDateFormat getSimpleDateFormat() {
        return (simpleDateFormat_);
    }

    /**
     * Set the SimpleDateFormat for formatting date strings
     *
     * @param format
     *            The SimpleDateFormat
     */
    private void setSimpleDateFormat(SimpleDateFormat format) {
        this.simpleDateFormat_ = format;
    }

    /**
     * Return the bytes of the column value
     *
     * @param colname
     *            The name of the column
     * @return The data in bytes for the INPUT column, or <code>null</code> if
     *         not found
     */
    @Override
    public final byte[] getValueBytes(String colname) {
        trc.entering(CNAME, "getRelatedValue", colname);
        byte[] valueBytes = null;
        // uppercase as insurance
        ISFColumnMapEntry mapentry = this.columnMap_.get(colname.toUpperCase());
        trc.logp(Level.FINEST, CNAME, "getRelatedValue", "{0}", mapentry);
        if (mapentry != null) {
            valueBytes = mapentry.getColBytes();
            if (trc.isLoggable(Level.FINER)) {
                try {
                    // dump bytes for given column
                    StringWriter sw = new StringWriter();
                    ISFUtil.dumpHexT("colName", valueBytes, sw);
                    trc.logp(Level.FINER, CNAME, "getRelatedValue", "valueBytes {0}",
                            sw);
                } catch (IOException e) {
                    trc.logp(Level.FINER, CNAME, "getRelatedValue", "dumpHextT failed {0}", e);
                }
            }
        }

        trc.exiting(CNAME, "getRelatedValue", valueBytes);
        return (valueBytes);
    }

    /**
     * Return the bytes of all the column values
     *
     * @param colname
     *            The name of the column
     * @return The data in bytes for the INPUT column, or <code>null</code> if
     *         not found
     */
    @Override
    public final byte[][] getRelatedValueBytes(String colname) {
        trc.entering(CNAME, "getRelatedValueBytes", colname);
        byte[][] valueBytes = (byte[][]) null;
        // uppercase as insurance
        ISFColumnMapEntry mapentry = this.columnMap_.get(colname.toUpperCase());
        if (mapentry != null) {
            // The array size comes from the subfield count. Subfields are named COL.1 through
            // COL.n, with 1-based suffixes.
            int size = mapentry.getNumSubFields();
            trc.logp(Level.FINER, CNAME, "getRelatedValueBytes", "numSubFields={0}",
                    size);
            valueBytes = new byte[size][];
            // if multiple relative fields, followup by counting up and adding suffix
            if (mapentry.hasSubFields()) {
                // for each suffix, get value and add to array
                for (int i = 0; i < valueBytes.length; i++) {
                    // An entry missing from the map leaves a null slot in the array.
                    valueBytes[i] = getValueBytes(getRelatedColumnName(colname, i + 1));
                }
            } else {
                // the initial value is really a related value
                valueBytes[0] = getValueBytes(colname);
            }
        }
        trc.exiting(CNAME, "getRelatedValueBytes", valueBytes);
        return (valueBytes);
    }

    /**
     * Return the String value of all the column values
     *
     * @param colname
     *            The name of the column
     * @return The data in bytes for the INPUT column converted to a string based on the column format, or
     *         <code>null</code> if not found
     */
    @Override
    public final String[] getRelatedValue(String colname) {
        trc.entering(CNAME, "getRelatedValue", colname);
        String[] values = null;
        // uppercase as insurance
        ISFColumnMapEntry mapentry = this.columnMap_.get(colname.toUpperCase());
        if (mapentry != null) {
            int size = mapentry.getNumSubFields();
            trc.logp(Level.FINER, CNAME, "getRelatedValue", "numSubFields={0}", size);
            values = new String[size];
            // if multiple relative fields, followup by counting up and adding
            // suffix
            if (mapentry.hasSubFields()) {
                // for each suffix, get value and add to array
                for (int i = 0; i < values.length; i++) {
                    values[i] = getValue(getRelatedColumnName(colname, i + 1));
                }
            } else {
                // the initial value is really a related value
                values[0] = getValue(colname);
            }
        }
        trc.exiting(CNAME, "getRelatedValue", Arrays.toString(values));
        return (values);
    }

    @Override
    public final String getValue(String colname) {
        trc.entering(CNAME, "getValue", colname);

        String value_ = null;

        // The formats are created lazily with the default locale on the first getValue call and
        // are shared by every column of this row.
        if (getNumberFormat() == null) {
            setNumberFormat(NumberFormat.getInstance());
        }
        if (getIntegerFormat() == null) {
            setIntegerFormat(NumberFormat.getIntegerInstance());
        }
        // uppercase to be safe
        ISFColumnMapEntry mapentry = this.columnMap_.get(colname.toUpperCase());
        trc.logp(Level.FINEST, CNAME, "getValue", "{0}", mapentry);

        if (mapentry != null) {
            switch (mapentry.getColFormat()) {
            case CDD_FORMAT_CHAR:
                value_ = ISFUtil.getConvertedString(mapentry.getColBytes());
                break;
            case CDD_FORMAT_NUM:
                value_ = doNum(mapentry);
                break;
            case CDD_FORMAT_BINTIME:
                value_ = doTime(mapentry);
                break;
            case CDD_FORMAT_DECDATE:
                value_ = doDate(mapentry);
                break;
            case CDD_FORMAT_STCK:
                value_ = doSTCK(mapentry);
                break;
            case CDD_FORMAT_BINTIME24:
                value_ = doTime(mapentry);
                break;
            case CDD_FORMAT_SNUM:
                // a number that is treated signed
                byte barray[] = mapentry.getColBytes();
                // The signed branch reads the bytes as two's complement, so that FF FF FF FF
                // prints as -1. The whole entry must fit in an int.
                int signedBinary = new BinaryAsIntField(0, barray.length, true).getInt(barray);
                value_ = getNumberFormat().format(signedBinary);
                break;
            case CDD_FORMAT_STCKE:
                // STCK-like formatting applied to extended value
                value_ = doStckE(mapentry);
                break;
            default:
                if (trc.isLoggable(Level.INFO)) {
                    trc.logp(Level.INFO, CNAME, "getValue",
                            "Unexpected column format value_: {0}", mapentry.getColFormat());
                }
                assert false : "Unexpected column format value_: " + mapentry.getColFormat();
                break;
            }
        }
        trc.exiting(CNAME, "getValue", value_);
        return (value_);
    }

    @Override
    public final String getGroup(String colname) {
        trc.entering(CNAME, "getGroup", colname);

        String value_ = null;
        // uppercase to be safe
        ISFColumnMapEntry mapentry = this.columnMap_.get(colname.toUpperCase());
        trc.logp(Level.FINEST, CNAME, "getGroup", "{0}", mapentry);
        if (mapentry != null) {
            switch (mapentry.getColGroup()) {
            case CDD_COL_GROUP_NONEOK:
                value_ = "NONE";
                break;
            case CDD_COL_GROUP_ACCT:
                value_ = "ACCT";
                break;
            case CDD_COL_GROUP_ACTIVITY:
                value_ = "ACTIVITY";
                break;
            case CDD_COL_GROUP_ADDRSPC:
                value_ = "ADDRSPC";
                break;
            case CDD_COL_GROUP_ADVANCED:
                value_ = "ADVANCED";
                break;
            case CDD_COL_GROUP_ATTRS:
                value_ = "ATTRIBUTES";
                break;
            case CDD_COL_GROUP_GENERAL:
                value_ = "GENERAL";
                break;
            case CDD_COL_GROUP_INPUT:
                value_ = "INPUT";
                break;
            case CDD_COL_GROUP_IPL:
                value_ = "IPL";
                break;
            case CDD_COL_GROUP_JES2:
                value_ = "JES2";
                break;
            case CDD_COL_GROUP_JES3:
                value_ = "JES3";
                break;
            case CDD_COL_GROUP_MEMORY:
                value_ = "MEMORY";
                break;
            case CDD_COL_GROUP_MODS:
                value_ = "MODS";
                break;
            case CDD_COL_GROUP_OUTPRT:
                value_ = "OUTPRT";
                break;
            case CDD_COL_GROUP_OUTPUN:
                value_ = "OUTPUN";
                break;
            case CDD_COL_GROUP_PERF:
                value_ = "PERF";
                break;
            case CDD_COL_GROUP_PRINTING:
                value_ = "PRINTING";
                break;
            case CDD_COL_GROUP_RUNTIME:
                value_ = "RUNTIME";
                break;
            case CDD_COL_GROUP_SECURITY:
                value_ = "SECURITY";
                break;
            case CDD_COL_GROUP_SCHED:
                value_ = "SCHEDULING";
                break;
            case CDD_COL_GROUP_SELECT:
                value_ = "SELECT";
                break;
            case CDD_COL_GROUP_STATUS:
                value_ = "STATUS";
                break;
            case CDD_COL_GROUP_STATWLM:
                value_ = "STATWLM";
                break;
            default:
                if (trc.isLoggable(Level.INFO)) {
                    trc.logp(Level.INFO, CNAME, "getGroup", "Unexpected column group_: {0}",
                            mapentry.getColGroup());
                }
                assert false : "Unexpected column group_: " + mapentry.getColGroup();
                break;
            }
        }
        trc.exiting(CNAME, "getGroup", value_);
        return (value_);
    }

    /**
     *
     * Return a string representing a field in "NUM" format for the given
     * column map entry, formatted according to the column unit.
     *
     * @param mapentry the column map entry for the column containint the value to format
     * @return A string version of the column
     *
     */
    private String doNum(ISFColumnMapEntry mapentry) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "doNum");
        }
        String numvalue_ = null;
        BigInteger bval = null;
        byte[] colBytes = mapentry.getColBytes();
        // The signum of 1 makes the bytes read as unsigned, so a leading high bit never produces a
        // negative value.
        bval = new BigInteger(1, colBytes);
        if (trc.isLoggable(Level.FINER)) {
            trc.logp(Level.FINER, CNAME, "doNum", "{0}", bval);
        }
        // the data value does not fit in a signed integer, so show it as hex or
        // scaled
        if (bval.compareTo(BigInteger.valueOf(MAX_SIGNED_LONG)) > 0) {
            if (mapentry.isColUnitHex()) {
                numvalue_ = doBigHex(mapentry, colBytes, bval);
            } else {
                numvalue_ = doBigNum(bval);
            }
        } else {
            // process the field as an integer
            switch (mapentry.getColUnit()) {
            case CDD_COL_UNIT_HUNDREDTHS:
                final BigDecimal dval = new BigDecimal(bval);
                // With scale 2 set first, the divide by 100 is exact and keeps two decimals. For
                // example, 12345 gives 123.45.
                BigDecimal ddata = dval.setScale(2); // scale to 2 decimal places
                ddata = ddata.divide(BigDecimal.valueOf(100)); // do the calculation
                NumberFormat nf = (NumberFormat) getNumberFormat().clone();
                // These calls change a copy of the shared numberFormat_ instance, so the
                // setting does not persist into later columns.
                nf.setMinimumFractionDigits(2); // needs to be 2 decimal places
                nf.setMaximumFractionDigits(2);
                numvalue_ = nf.format(ddata);
                break;
            case CDD_COL_UNIT_TENTHS:
                final BigDecimal data = new BigDecimal(bval);
                BigDecimal ddvalue = data.setScale(1); // scale to 1 decimal place
                ddvalue = ddvalue.divide(BigDecimal.TEN); // do the calculation
                NumberFormat df = (NumberFormat) getNumberFormat().clone();
                df.setMinimumFractionDigits(1); // needs to be 1 decimal place
                df.setMaximumFractionDigits(1);
                numvalue_ = df.format(ddvalue);
                break;
            case CDD_COL_UNIT_HEX_BLANKZERO:
                // BLANKZERO units show zero as an empty string rather than "0" or "00000000".
                if (bval.compareTo(BigInteger.ZERO) == 0) {
                    numvalue_ = "";
                } else {
                    numvalue_ = ByteUtil.toHexString(colBytes, 0, colBytes.length).toUpperCase();
                }
                break;
            case CDD_COL_UNIT_HEX:
                numvalue_ = ByteUtil.toHexString(colBytes, 0, colBytes.length).toUpperCase();
                break;
            case CDD_COL_UNIT_BLANKZERO:
                if (bval.compareTo(BigInteger.ZERO) == 0) {
                    numvalue_ = "";
                } else {
                    NumberFormat inf = getIntegerFormat();
                    // Grouping is turned off so that counts print without separators. The shared
                    // integer format stays ungrouped from then on.
                    inf.setGroupingUsed(false);
                    numvalue_ = inf.format(bval);
                }
                break;
            default:
                NumberFormat inf = getIntegerFormat();
                inf.setGroupingUsed(false);
                numvalue_ = inf.format(bval);
                break;
            }
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "doNum", numvalue_);
        }
        return (numvalue_);
    }

    /**
     * The data value is a big (greater than 2GB) value so scale it and reformat
     *
     * i.e. the ddvalue might be 2048 so make it 2KByte
     *
     * @param bval The value to be scaled
     *
     * @return A string version of the scaled value
     */
    private String doBigNum(BigInteger bval) {
        trc.entering(CNAME, "doBigNum", bval);
        String strvalue_ = "";
        final BigDecimal ddvalue = new BigDecimal(bval);
        // The chain is tried from smallest to largest, and the first limit the value is below
        // picks the scale. Only values over 2147483647 reach here, so in practice the first two
        // branches never match.
        if (ddvalue.compareTo(ScaleType.KILOBYTE.getUpperLimit()) < 0) {
            strvalue_ = asScaledString(ddvalue, ScaleType.BYTE);
        } else if (ddvalue.compareTo(ScaleType.MEGABYTE.getUpperLimit()) < 0) {
            strvalue_ = asScaledString(ddvalue, ScaleType.KILOBYTE);
        } else if (ddvalue.compareTo(ScaleType.GIGABYTE.getUpperLimit()) < 0) {
            strvalue_ = asScaledString(ddvalue, ScaleType.MEGABYTE);
        } else if (ddvalue.compareTo(ScaleType.TERABYTE.getUpperLimit()) < 0) {
            strvalue_ = asScaledString(ddvalue, ScaleType.GIGABYTE);
        } else if (ddvalue.compareTo(ScaleType.PETABYTE.getUpperLimit()) < 0) {
            strvalue_ = asScaledString(ddvalue, ScaleType.TERABYTE);
        } else {
            // just use PetaByte scale, higher scales are not used
            strvalue_ = asScaledString(ddvalue, ScaleType.PETABYTE);
        }
        trc.exiting(CNAME, "doBigNum", strvalue_);
        return (strvalue_);
    }

    /**
     * Do formatting of a Hex field which is too big for a signed integers
     *
     * @param mapentry
     *            The column data f
     * @param colBytes
     *            the value as bytes
     * @param value
     *            the value as a <code>BigInteger</code>
     * @return the hex value as a String
     */
    private String doBigHex(ISFColumnMapEntry mapentry, byte[] colBytes, BigInteger value) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "doBigHex");
        }

        String hexvalue = "";

        switch (mapentry.getColUnit()) {
        case CDD_COL_UNIT_HEX_BLANKZERO:
            if (value.compareTo(BigInteger.ZERO) == 0) {
                hexvalue = "";
            } else {
                hexvalue = ByteUtil.toHexString(colBytes, 0, colBytes.length).toUpperCase();
            }
            break;
        case CDD_COL_UNIT_HEX:
            hexvalue = ByteUtil.toHexString(colBytes, 0, colBytes.length).toUpperCase();
            break;
        // Units that are neither hex nor blank-zero hex yield an empty string, because only hex
        // units reach this method.
        default:
            hexvalue = "";
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "doBigHex", hexvalue);
        }
        return hexvalue;
    }

    /**
     * Pick apart a decimal value from and units K, M, G, T, P
     *
     * @param ddvalue The value to be scaled
     *
     * @return A string version of the scaled value
     */
    private String asScaledString(BigDecimal ddvalue, ScaleType scale) {
        final StringBuilder rtn = new StringBuilder();
        // the division keeps the scale of the value, so it is truncated
        final NumberFormat nf = (NumberFormat) getNumberFormat().clone();
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(3); // restrict to only 3 decimal places
        // Division uses the value's scale, which is 0 here, and rounds down, so the quotient is
        // always a truncated integer. For example, 5000000000 / 1073741824 gives "4G", not
        // "4.657G".
        rtn.append(nf.format(ddvalue.divide(scale.getValue(), RoundingMode.DOWN)));
        rtn.append(scale.getUnit());
        return rtn.toString();
    }

    /**
     * Return a formatted time string
     *
     * Used to parse data in TIME format (binary centiseconds) and return a
     * string representation
     *
     * @param mapentry
     *            The column data value_ to format
     *
     * @return A string version the column value_
     */
    private String doTime(ISFColumnMapEntry mapentry) {
        trc.entering(CNAME, "doTime", mapentry.toDataString());

        String ddvalue = null;
        // hours, minutes, seconds, etc.
        long ddata, h, m, s, hs, hstot;

        // a -1 value is not a time, return N/A
        ddata = ByteUtil.bytesAsLong(mapentry.getColBytes());
        // All bits set (-1) marks a time that is not set, and it is shown as "N/A".
        if (ddata == -1) {
            ddvalue = "N/A";
        } else {
            // The value is in hundredths of a second. For example, 366125 gives 1 hour, 1 minute,
            // 1 second and 25 hundredths, which prints as "1:01:01.25".
            hstot = ddata;
            // Hours are not wrapped at 24, so durations of a day or more show hours of 24 or more.
            h = hstot / (60 * 60 * 100); // hours
            hstot = hstot - (h * 60 * 60 * 100); // hundredths of sec, still
            m = hstot / (60 * 100); // minutes
            hstot = hstot - (m * 60 * 100); // hs, still
            s = hstot / 100; // seconds
            hstot = hstot - (s * 100); // hs, still
            hs = hstot; // value should now be in hs
            // assemble the time string with application locale
            final StringBuilder tmstr = new StringBuilder();
            final Formatter fmt_ = new Formatter(tmstr);
            fmt_.format("%d:%02d:%02d.%02d", h, m, s, hs);
            ddvalue = tmstr.toString();
            fmt_.close();
        }
        trc.exiting(CNAME, "doTime", ddvalue);
        return (ddvalue);
    }

    /**
     * Return formatted data (CDD_FORMAT_DECDATE)
     *
     * @param mapentry
     *            The column data value_ to format
     *
     * @return A string version the column value_
     */
    private String doDate(ISFColumnMapEntry mapentry) {
        trc.entering(CNAME, "doDate", mapentry.toDataString());

        String ddvalue = null;
        long cc, yy, ddd;
        final byte[] colBytes = mapentry.getColBytes();
        // Byte 0 is a century offset, byte 1 the packed two-digit year and bytes 2 and 3 the
        // signed packed day of the year.
        cc = ByteUtil.unpackLong(colBytes, 0, 1, false);
        yy = ByteUtil.unpackLong(colBytes, 1, 1, false);
        ddd = ByteUtil.unpackLong(colBytes, 2, 2, true);
        /*
         * use yy and ddd to verify data, if not set, assume null, which
         * may show up as year 1900
         */
        if ((yy != 0) && (ddd != 0)) {
            // A century byte of 0 becomes 19 and 1 becomes 20, so the printed year is, for
            // example, "2019.123".
            cc = cc + 19;
        }
        final StringBuilder sdata = new StringBuilder();
        final Formatter fmt_ = new Formatter(sdata);
        fmt_.format("%02d%02d.%03d", cc, yy, ddd);
        ddvalue = sdata.toString();
        fmt_.close();
        trc.exiting(CNAME, "doDate", ddvalue);
        return (ddvalue);
    }

    // Formats an "Extended STCK-like" value using the same algorithm as STCK
    // Processes bytes 1-8 of the 9-byte extended value
    private String doStckE(ISFColumnMapEntry mapentry) {
        return doSTCK(mapentry, true);
    }
   
    private String doSTCK(ISFColumnMapEntry mapentry) {
        return doSTCK(mapentry, false);

    }

    private String doSTCK(ISFColumnMapEntry mapentry, boolean dropfirst) {

        trc.entering(CNAME, "doSTCK", mapentry.toDataString());

        String ddvalue = "";
        final byte[] workBytes;
        final byte[] stckBytes;

        // The formats are created on first use and reused for every later STCK column in this row,
        // so they are not thread safe.
        if (getDateFormat() == null) {
            setDateFormat(DateFormat.getDateInstance(DateFormat.SHORT));
            setTimeFormat(DateFormat.getTimeInstance(DateFormat.MEDIUM));
            try {
                // DateFormat.getDateInstance usually returns a SimpleDateFormat, but the cast can
                // fail on other locales or providers. In that case the short date plus medium time
                // pair is used instead.
                final SimpleDateFormat dateformat = (SimpleDateFormat) getDateFormat();
                dateformat.applyPattern(SIMPLE_DATE_PATTERN);
                setSimpleDateFormat(dateformat);
            } catch (ClassCastException e) {
                if (trc.isLoggable(Level.FINER)) {
                    trc.logp(Level.FINER, CNAME, "doSTCK", "SimpleDate not available", e);
                }
            }
        }
        // only allow the first byte to be dropped
        workBytes = mapentry.getColBytes();
        if (dropfirst) {
            // Extended values keep the 8 STCK bytes at offsets 1 to 8, so the leading byte is
            // skipped. The entry must hold at least 9 bytes, or the copy is padded with zeros.
            stckBytes = Arrays.copyOfRange(workBytes, 1, 9);
        } else {
            // copyOf pads with zeros when the entry is shorter than 8 bytes, which makes the
            // result read as a later time than the raw value.
            stckBytes = Arrays.copyOf(workBytes, 8);
        }
        // if the data value_ is zero, return blank value_
        if (ByteUtil.bytesAsLong(stckBytes) != 0) {
            // The 1900-01-01 base is computed in UTC in milliseconds. It is negative relative to
            // the Java epoch, so adding the offset gives the Unix millisecond time.
            final Calendar ddcal = Calendar.getInstance();
            ddcal.clear();
            ddcal.setTimeZone(TimeZone.getTimeZone("UTC"));
            ddcal.set(1900, 0, 1, 0, 0, 0);
            final long base = ddcal.getTime().getTime();
            final BigInteger ddint = new BigInteger(1, stckBytes);
            // shift to get microseconds since 1900-01-01 UTC
            final long basevalue = ddint.shiftRight(12).longValue();
            final long gmctime = basevalue / 1000;
            final Date ddate = new Date(gmctime + base);
            // showDate can be either DateFormat or SimpleDateFormat
            StringBuffer dtime = new StringBuffer();
            if (getSimpleDateFormat() != null) {
                getSimpleDateFormat().format(ddate, dtime, new FieldPosition(DateFormat.YEAR_FIELD));
            } else {
                dtime.append(getDateFormat().format(ddate));
                dtime.append(" ");
                dtime.append(getTimeFormat().format(ddate));
            }
            ddvalue = dtime.toString();
        }
        trc.exiting(CNAME, "doSTCK", ddvalue);
        return (ddvalue);
    }

    /**
     * Perform the action indicated by the action string. Only use when a
     * single entry will be set with the parameter list.
     *
     * @param actionStr
     *            The string of commands to be performed
     *
     * @return The return code for the action
     */
    @Override
    public final int requestAction(String actionStr) {
        return (requestAction(actionStr, null));
    }

    /**
     * Perform the action indicated by the action string. Only use when a
     * single entry will be set with the parameter list.
     *
     * @param actionStr
     *            The string of commands to be performed
     * @param rows
     *            Repeated row fixed field substitution
     *
     * @return The return code for the action
     */
    @Override
    public final int requestAction(String actionStr, final List<? extends ISFBase> rows) {
        int rc;
        trc.entering(CNAME, "performAction", actionStr);
        final String action_ = buildAction(actionStr, rows);
        rc = doAction(action_);
        trc.exiting(CNAME, "performAction", rc);
        return (rc);
    }

    /**
     * Perform a property modification based on the name and value pair. Only use when a single entry will be set with the
     * parameter list.
     *
     * The values will be properly quoted before command is built.
     *
     * @param names The name of the property to change
     * @param values The new value of the property to change
     *
     * @return The return code for the action
     */
    @Override
    public final int requestPropertyChange(final String[] names, final String[] values) {
        return (requestPropertyChange(names, values, null));
    }

    /**
     * Perform a property modification based on the name and value pair. Only use when a single entry will be set with the
     * parameter list.
     *
     * The values will be properly quoted before command is built.
     *
     * @param names The name of the property to change
     * @param values The new value of the property to change
     * @param rows
     *            Repeated row fixed field substitution
     *
     * @return The return code for the action
     *
     */
    @Override
    public final int requestPropertyChange(final String[] names, final String[] values, final List<? extends ISFBase> rows) {

        final Object[] args = new Object[] { Arrays.toString(names), Arrays.toString(values) };
        trc.entering(CNAME, "requestPropertyChange", args);
        if (names == null) {
            final IllegalArgumentException iae = new IllegalArgumentException(nls.getText(
                    "exc.property_name_array_missing"));
            trc.throwing(CNAME, "requestPropertyChange", iae);
            throw iae;
        }
        
        if (values == null) {
            final IllegalArgumentException iae = new IllegalArgumentException(nls.getText(
                    "exc.property_value_array_missing"));
            trc.throwing(CNAME, "requestPropertyChange", iae);
            throw iae;
        }
        
        // Names and values are paired by index, so the arrays must have the same length. Empty
        // arrays pass and produce an empty PARM.
        if (names.length != values.length) {
            final IllegalArgumentException iae = new IllegalArgumentException(nls.getText(
                    "exc.property_arrays_different"));
            trc.throwing(CNAME, "requestPropertyChange", iae);
            throw iae;
        }

        final StringBuilder propvaluesbld = new StringBuilder();

        for (int i = 0; i < names.length; i++) {
            // Only the names are checked. A null value is passed to encloseQuotes as it is.
            if (names[i] == null || names[i].length() == 0) {
                final IllegalArgumentException iae = new IllegalArgumentException(
                        nls.getText("exc.property_name_missing", i));
                trc.throwing(CNAME, "requestPropertyChange", iae);
                throw iae;
            }

            // Name and value pairs are separated by single spaces. The values are quoted, so
            // embedded spaces stay inside one value.
            if (i > 0) {
                propvaluesbld.append(" ");
            }
            propvaluesbld.append(names[i]).append(" ").append(ISFUtil.encloseQuotes(values[i]));
        }

        final String action = buildModify(propvaluesbld.toString(), rows);
        final int rc = doAction(action);
        trc.exiting(CNAME, "requestPropertyChange", rc);
        return (rc);
    }

    /**
     * Get all columns and values in a String
     *
     * Get the values in the columns and return the column names and values in a single
     * string. Exclude ancillary columns, i.e. JESMSGLG.2
     *
     * @return The column names and values for this row
     */
    @Override
    public final String toVerboseString() {

        final StringBuilder sb = new StringBuilder();
        final Set<String> mapkeys = this.columnMap_.keySet();
        /*
         * Create a collection to properly sort to make sure reproducible order, could be done with un-ordered, not relying just on
         * expected CDD order
         */
        final Set<String> sortkeys = new TreeSet<String>();
        /*
         * process fixed field column separately, if found
         */
        final String fixedFieldColumn = getFixedFieldColumnName();
        // The fixed-field column always comes first. A column with no value adds nothing.
        appendToString(sb, fixedFieldColumn);

        /*
         * drop fixed field column from keyset
         */
        for (Iterator<String> i = mapkeys.iterator(); i.hasNext(); ) {
            String key = i.next();
            if (!key.equals(fixedFieldColumn)) {
                sortkeys.add(key);
            }
        }
        for (Iterator<String> i = sortkeys.iterator(); i.hasNext(); ) {
            String colname = i.next();
            // Names containing a dot are related subfields. They are printed through their base
            // column instead of separately.
            if (!colname.contains(".")) {
                appendToString(sb, colname);
            }
        }
        // drop trailing comma
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return (sb.toString());
    }

    /**
     * Build the String representing the token information for the command string
     *
     * Use the primary resource token to build the string
     *
     * @return The additional string containing the token info
     */
    private String buildTokenString() {
        return (buildTokenString(null));
    }

    /**
     * Build the String representing the token information for the command string
     *
     * Use the passed in List of <code>ISFBase</code> objects to extract the
     * token. Verify that they are not null. The end resulting String should be
     * quote delimted. IN addition, the primary token is prepended to the list.
     *
     * @param rows
     *            List of ISFBase objects to be used to repeat a command on one (or various)
     *            of the rows
     *
     * @return The additional string containing the multiple token info
     */
    private String buildTokenString(final List<? extends ISFBase> rows) {
        trc.entering(CNAME, "buildTokenString");
        final StringBuilder sb = new StringBuilder();
        final String token = getToken();
        // Every action needs the primary row token. Without one the host command cannot target the
        // row, so this fails early.
        if (token == null || token.length() == 0) {
            // this is bad, fault.
            final IllegalArgumentException iae = new IllegalArgumentException(nls.getText("exc.row_token_not_provided", getFixedField()));
            trc.throwing(CNAME, "buildTokenString", iae);
            throw iae;
        } else {
            // The primary token is always first, followed by each repeat row's token, all quoted
            // and separated by spaces.
            sb.append(ISFUtil.encloseQuotes(token));
        }
        // if rows are provided, continue to build string, else done
        if (rows != null) {
            int i = 0;
            for (final Iterator<? extends ISFBase> listit = rows.iterator(); listit.hasNext();) {
                // The index is 1-based within the rows list and is reported in the error message.
                i++;
                final ISFBase isfbase = listit.next();
                final String rowtoken = isfbase.getToken();
                if (rowtoken == null || rowtoken.length() == 0) {
                    // this is bad, fault.
                    final Object[] args = new Object[] { isfbase.getFixedField(), Integer.valueOf(i) };
                    final IllegalArgumentException iae = new IllegalArgumentException(nls.getText("exc.repeat_row_token_not_provided", args));
                    trc.throwing(CNAME, "buildTokenString", iae);
                    throw iae;
                } else {
                    sb.append(" ");
                    sb.append(ISFUtil.encloseQuotes(rowtoken));
                }
            }
        }
        trc.exiting(CNAME, "buildTokenString");
        return (sb.toString());
    }

    /**
     * Append the column name and value, if not null, to the string
     *
     * This version will also append columnname.(1..etc) items too
     *
     * @param sb
     *            StringBuilder to append to
     * @param columnName
     *            The name of the column to add to the verbose string
     */
    protected final void appendToString(StringBuilder sb, String columnName) {
        String colvalue_;
        colvalue_ = getValue(columnName);
        if (colvalue_ != null) {
            sb.append(columnName.toUpperCase());
            sb.append("[").append(colvalue_);
            // This lookup does not uppercase the name, unlike getValue, so a lower-case name never
            // finds the related entries.
            ISFColumnMapEntry fndmap = this.columnMap_.get(columnName);
            if (fndmap != null) {
                int relcnt = fndmap.getNumSubFields();
                // For each rel value,
                for (int i = 2; i <= relcnt; i++) {
                    String relvalue = getValue(getRelatedColumnName(columnName, i));
                    if (relvalue != null && relvalue.length() > 0) {
                        sb.append(",").append(relvalue);
                    }
                }
            }
            sb.append("],");
        }
    }

    /**
     * Build the correct string to submit to SDSF so that an action can be performed.
     *
     * Used when changing properties with an Action command, i.e. ACT or DELETE, or using a range, specifying an specific object
     * when the default is the current row.
     *
     * @param actionStr
     *            The part of the action command that falls after the token or
     *            where the token would be if specified. e.g. ACT_, CANCEL,
     *            OWNER.USER1. etc
     * @param rows
     *            Repeated row fixed field substitution
     * 
     * @return string containing the commands
     */
    protected final String buildAction(String actionStr, final List<? extends ISFBase> rows) {

        // multiple requests happen if the actionStr contains a comma
        final boolean multipleRequests = actionStr.indexOf(",") != -1;
        
        StringBuilder actionBld = new StringBuilder("NP ");

        // if there are multipleRequestss add quotes around the actionStr. If there
        // are no multiple requests, assume the filters will be applied to the
        // current token selected by NP
        if (multipleRequests) {
            actionBld.append("'");
        }
        actionBld.append(actionStr);
        if (multipleRequests) {
            actionBld.append("'");
        }

        final String action = buildModify(actionBld.toString(), rows);

        return (action);
    }

    /**
     * Build the correct string to submit to SDSF so that a browse can be performed.
     *
     * @return The string representing the browse request fully built
     */
    protected final String buildBrowseString() {
        return (buildBrowseString(null, null));
    }

    /**
     * Build the correct string to submit to SDSF so that a browse can be performed.
     *
     * @param rows
     *            Repeated row fixed field substitution
     *
     * @return The string representing the browse request fully built
     */
    protected final String buildBrowseString(final List<? extends ISFBase> rows) {
        return (buildBrowseString(null, rows));
    }

    /**
     * Build the correct string to submit to SDSF so that a browse can be performed.
     *
     * @param option
     *            The browse option (JCL or NOCLOSE)
     *
     * @return The string representing the browse request fully built
     */
    protected final String buildBrowseString(final BrowseOptions option) {
        return (buildBrowseString(option, null));
    }

    /**
     * Build the correct string to submit to SDSF so that a browse can be performed.
     *
     * @param option
     *            The browse option (JCL or NOCLOSE)
     * @param rows
     *            Repeated row fixed field substitution
     *
     * @return The string representing the browse request fully built
     */
    protected final String buildBrowseString(final BrowseOptions option, final List<? extends ISFBase> rows) {

        trc.entering(CNAME, "buildBrowseString", option);
        final ISFRequestSettings ioptions = getRequestSettings();
        final StringBuffer sb = new StringBuffer();
        sb.append(ISFConstants.HostCommand.ISFBROWSE).append(" ").append(getSDSFCommand())
                .append(" ").append("TOKEN")
                .append("(").append(buildTokenString(rows)).append(")").append(" ");

        // The option list is added only when there is a browse option or settings. The browse
        // option comes before the settings text.
        if (option != null || ioptions != null) {
            sb.append("(");
            if (option != null) {
                sb.append(option).append(" ");
            }
            if (ioptions != null) {
                sb.append(ioptions.toInvocationString(ISFConstants.HostCommand.ISFBROWSE));
            }
            sb.append(")");
        }
        trc.exiting(CNAME, "buildBrowseString", sb);
        return (sb.toString());
    }

    /**
     * Build the correct string to submit to SDSF so that the request can be performed.
     *
     * @param actionStr
     *            The part of the action command that falls after the token or
     *            where the token would be if specified. e.g. ACT_, CANCEL,
     *            OWNER.USER1. etc
     * @param rows
     *            Repeated row fixed field substitution
     */
    protected final String buildModify(final String actionStr, final List<? extends ISFBase> rows) {

        final StringBuilder modifybuffer = new StringBuilder();
        modifybuffer.append(ISFConstants.HostCommand.ISFACT).append(" ").append(getSDSFCommand())
                .append(" ").append("TOKEN").append("(")
                .append(buildTokenString(rows)).append(")").append(" ")
                .append("PARM").append("(").append(actionStr)
                .append(")");
        // Settings are optional. Without them the command has no trailing option list.
        if (settings_ != null) {
            modifybuffer.append(" ").append("(")
            .append(settings_.toInvocationString(ISFConstants.HostCommand.ISFACT))
            .append(")");
        }
        String action = modifybuffer.toString();

        return (action);
    }

    /**
     * Perform a host ISFACT command using the settings and results objects of this row
     *
     * An independent controller is used to invoke this action. This will preserve the current state
     * of the actively running controller.
     *
     * @param action
     *            The modify string to be executed, the return code will be returned from this method
     * @return The return code of the request
     */
    protected final int doAction(final String action) {

         return (doAction(action, new ISFSettings[] { settings_ }));
    }

    /**
     * Perform a host ISFACT command using the alternate settings and results objects
     *
     * An independent controller is used to invoke this action. This will preserve the current state
     * of the actively running controller.
     *
     * @param action
     *            The modify string to be executed, the return code will be returned from this method
     * @param settings
     *            The alternate set of options to use
     * @return The return code of the request
     */
    protected final int doAction(final String action, final ISFSettings[] settings) {

        int rc;

        // Each action uses a fresh controller that is terminated afterwards, so the runner's own
        // controller state is kept. The results object is shared and receives this request's
        // output.
        final ISFController ctl = new ISFController();
        rc = ctl.invokeSDSF(action, settings, results_);
        ctl.terminateSDSF();

        return (rc);
    }

    /**
     * Perform the command indicated by the command. A new {@code ISFController} is used, and
     * the results and request settings of this object are set to it.
     *
     * @param command
     *            The command string to be executed, the return code will be
     *            returned from this method
     * @return The return code of the command
     */
    protected final int doCommand(final String command) {

        trc.entering(CNAME, "doCommand", command);

        final ISFRequestSettings settings = getRequestSettings();
        final ISFRequestResults results = getRequestResults();
        final ISFController controller = new ISFController();
        final int rc = controller.invokeSDSF(command, settings, results);
        controller.terminateSDSF();

        trc.exiting(CNAME, "doCommand", rc);

        return(rc);
    }

    protected final Map<String, ISFColumnMapEntry> getColumnMap() {
        return this.columnMap_;
    }

    protected final String getFixedFieldColumnName() {
        return this.fixedFieldColumnName_;
    }

    protected final ISFBaseImpl getInstance() {
        // This always returns null.
        return null;
    }

    protected final String getSDSFCommand() {
        return this.sdsfCommand_;
    }

    protected final void setColumnMap(final Map<String, ISFColumnMapEntry> columnMap) {
        this.columnMap_ = columnMap;
    }

    protected final void setFixedFieldColumnName(final String columnName) {
        this.fixedFieldColumnName_ = columnName;
    }

    protected final void setSDSFCommand(final String command) {
        this.sdsfCommand_ = command;
    }

    protected final void setToken(final byte[] token) {
        // The token is cloned so that later changes to the caller's array do not alter this row. A
        // null token throws NullPointerException.
        this.token_ = token.clone();
    }

    // append boundaries to colname
    protected static String getRelatedColumnName(final String colname, int i) {
        // For example, "JESMSGLG" and 2 give "JESMSGLG.2".
        StringBuilder sb = new StringBuilder(colname.length() + 5);
        sb.append(colname).append(".").append(i);
        return (sb.toString());
    }

    /**
     * Set the row state as active
     *
     */
    protected final void setRowActive(final boolean isRowActive) {
        this.isRowActive_ = isRowActive;
    }

    /**
     * Scaling to best (K, M, G etc.) value to display
     */
    private enum ScaleType {
        BYTE(BigDecimal.ONE, ""), //
        KILOBYTE(BigDecimal.valueOf(1024), "K"), //
        MEGABYTE(KILOBYTE.getValue().multiply(BigDecimal.valueOf(1024)), "M"), //
        GIGABYTE(MEGABYTE.getValue().multiply(BigDecimal.valueOf(1024)), "G"), //
        TERABYTE(GIGABYTE.getValue().multiply(BigDecimal.valueOf(1024)), "T"), //
        PETABYTE(TERABYTE.getValue().multiply(BigDecimal.valueOf(1024)), "P");

        /**
         * Each scale's upper limit is nine times its value, so a scale is left at 9 of that unit.
         * KILOBYTE's limit is 9216, so 9215 prints as "9215" and 9216 as "9K".
         */
        private static final long SCALE_LIMIT_FACTOR = 9; // multiple of the scale value that is the limit
        private BigDecimal value_; // scaled value (1024 based)
        private String unit_; // form of scale
        private BigDecimal upperLimit_; // max value displayable for scale

        /**
         * Constructor
         *
         * @param value
         *            scale value (1024 based)
         * @param unit
         *            scale name
         */
        ScaleType(BigDecimal value, String unit) {
            this.value_ = value;
            this.unit_ = unit;
            this.upperLimit_ = this.value_.multiply(BigDecimal.valueOf(SCALE_LIMIT_FACTOR));
        }

        /**
         * Scale factor
         *
         * @return scale factor
         */
        BigDecimal getValue() {
            return this.value_;
        }

        /**
         * Max value displayable
         *
         * @return max
         */
        BigDecimal getUpperLimit() {
            return this.upperLimit_;
        }

        /**
         * Scale unit name
         *
         * @return unit
         */
        String getUnit() {
            return this.unit_;
        }
    }

    /**
     * Browse Forms or Options available (JCL, NOCLOSE)
     *
     */
    protected enum BrowseOptions {
        JCL, NOCLOSE
    }
}
