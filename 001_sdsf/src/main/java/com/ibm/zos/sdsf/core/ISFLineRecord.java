/*
 * Holds one line of message text returned from SDSF together with the display attributes applied
 * to it. Color, highlight and intensity are stored as given and stay null until their setters run,
 * while the descriptor codes arrive as a raw int bitmask. The bitmask is decoded only on demand:
 * getDescriptorCodeSet hands it to the nested EvalCodes table, so setDescriptorCode and the getter
 * may be called in any order. toVerboseString builds on toString and adds each attribute that is
 * present.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.EnumSet;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * The record object that contains the data returned from SDSF regarding attributes that have been applied to this
 * message record.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFLineRecord {
    private static final String PNAME = ISFLineRecord.class.getPackage().getName();
    private static final String CNAME = ISFLineRecord.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * The line text, fixed at construction; a null passed in is kept and prints as Record[null].
     */
    private final String record_;

    /**
     * Raw descriptor bitmask; stays 0 until setDescriptorCode runs, and 0 decodes to an empty set.
     */
    private int mtedesc_;
    private LineColors color_;
    private LineHighlights highlight_;
    private LineIntensity intensity_;

    /**
     * The supported color values.
     * 
     */
    public static enum LineColors {
        LINE_COLOR_BLUE, LINE_COLOR_GREEN, LINE_COLOR_PINK, LINE_COLOR_RED, LINE_COLOR_TURQ, LINE_COLOR_WHITE, LINE_COLOR_YELLOW
    };

    /**
     * The supported highlight values.
     * 
     */
    public static enum LineHighlights {
        LINE_HIGHLIGHT_BLINK, LINE_HIGHLIGHT_REVERSE, LINE_HIGHLIGHT_UNDERLINE, LINE_HIGHLIGHT_NONE
    };

    /**
     * The supported intensity values.
     * 
     */
    public static enum LineIntensity {
        LINE_INTENSITY_HIGH, LINE_INTENSITY_NORMAL
    };

    /**
     * The Message Descriptor Codes which can be applied to this message record.
     * 
     */
    public static enum MsgDescriptorCodes {
        /**
         * EvalCodes pairs each constant with its mask explicitly, so reordering these constants
         * changes only the order in which codes are listed, not which bit maps to which code.
         */
        SYSTEM_FAILURE, IMMED_ACTION, EVENTUAL_ACTION, SYSTEM_STATUS, IMMED_COMMAND_RESP, JOB_STATUS, APPLICATION_PGM, OUT_OF_LINE, OPERATOR_REQUEST, NOT_DEFINED_CODE_10, CRIT_EVENTUAL_ACTION, IMPORTANT_INFO, PREV_AUTOMATED, RESERVED_CODE_14, RESERVED_CODE_15, RESERVED_CODE_16
    };

    /*
     * The private class that handles how to actually perform the message descriptor code bit test evaluation to
     * determine which descriptor codes are stored in the records attribute. Not using the enum values here as the order
     * of the enum does not equate to the correct bitmask constant.
     */
    private static final class EvalCodes {
        /**
         * Keyed by enum, so iteration follows the declaration order of MsgDescriptorCodes; each
         * value is a single-bit mask in the low 16 bits.
         */
        private static final SortedMap<MsgDescriptorCodes, Integer> MASKMAP;

        static {
            MASKMAP = new TreeMap<MsgDescriptorCodes, Integer>();
            MASKMAP.put(MsgDescriptorCodes.SYSTEM_FAILURE, 0x8000);
            MASKMAP.put(MsgDescriptorCodes.IMMED_ACTION, 0x4000);
            MASKMAP.put(MsgDescriptorCodes.EVENTUAL_ACTION, 0x2000);
            MASKMAP.put(MsgDescriptorCodes.SYSTEM_STATUS, 0x1000);
            MASKMAP.put(MsgDescriptorCodes.IMMED_COMMAND_RESP, 0x0800);
            MASKMAP.put(MsgDescriptorCodes.JOB_STATUS, 0x0400);
            MASKMAP.put(MsgDescriptorCodes.APPLICATION_PGM, 0x0200);
            MASKMAP.put(MsgDescriptorCodes.OUT_OF_LINE, 0x0100);
            MASKMAP.put(MsgDescriptorCodes.OPERATOR_REQUEST, 0x0080);
            MASKMAP.put(MsgDescriptorCodes.NOT_DEFINED_CODE_10, 0x0040);
            MASKMAP.put(MsgDescriptorCodes.CRIT_EVENTUAL_ACTION, 0x0020);
            MASKMAP.put(MsgDescriptorCodes.IMPORTANT_INFO, 0x0010);
            MASKMAP.put(MsgDescriptorCodes.PREV_AUTOMATED, 0x0008);
            MASKMAP.put(MsgDescriptorCodes.RESERVED_CODE_14, 0x0004);
            MASKMAP.put(MsgDescriptorCodes.RESERVED_CODE_15, 0x0002);
            MASKMAP.put(MsgDescriptorCodes.RESERVED_CODE_16, 0x0001);
        }

        /**
         * Tests every mask against the value and collects the codes whose bit is set. For example,
         * 0xC000 yields SYSTEM_FAILURE and IMMED_ACTION, and 0x0011 yields IMPORTANT_INFO and
         * RESERVED_CODE_16; bits above the low 16 match no entry and are ignored.
         */
        private static EnumSet<MsgDescriptorCodes> evaluate(int itemToEvaluate) {

            EnumSet<MsgDescriptorCodes> codeSet = EnumSet.noneOf(MsgDescriptorCodes.class);
            // Zero returns the empty set at once; a new set is built on every call, so callers may
            // change the result freely.
            if (itemToEvaluate != 0) {
                for (Map.Entry<MsgDescriptorCodes, Integer> thisEntry : MASKMAP.entrySet()) {
                    // Each mask has one bit, so this equality holds exactly when that bit is set
                    // in the input.
                    if ((thisEntry.getValue() & itemToEvaluate) == thisEntry.getValue()) {
                        codeSet.add(thisEntry.getKey());
                    }
                }
            }
            return codeSet;
        }

    }

    public ISFLineRecord(String record) {
        record_ = record;
    }

    /**
     * Decodes the current bitmask afresh on each call, so the result reflects the latest
     * setDescriptorCode.
     */
    public final EnumSet<MsgDescriptorCodes> getDescriptorCodeSet() {
        return EvalCodes.evaluate(mtedesc_);
    }

    public final LineColors getColor() {
        return color_;
    }

    public final LineHighlights getHighlight() {

        return highlight_;
    }

    public final LineIntensity getIntensity() {
        return intensity_;
    }

    public final String getRecord() {
        return record_;
    }

    public final void setColor(LineColors color) {
        color_ = color;
    }

    public final void setHighlight(LineHighlights highlight) {
        highlight_ = highlight;
    }

    public final void setIntensity(LineIntensity intensity) {
        intensity_ = intensity;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Record[");
        sb.append(getRecord());
        sb.append("],");
        // Drops the comma just appended, so the result is always Record[text].
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    public final String toVerboseString() {
        StringBuilder sb = new StringBuilder();
        sb.append(toString());
        sb.append(",");

        if (getColor() != null) {
            sb.append("Color[");
            sb.append(getColor());
            sb.append("],");
        }

        if (getHighlight() != null) {
            sb.append("Highlight[");
            sb.append(getHighlight());
            sb.append("],");
        }

        if (getIntensity() != null) {
            sb.append("Intensity[");
            sb.append(getIntensity());
            sb.append("],");
        }

        // evaluate always returns a set, so this section is always written, showing [] when no bit
        // is set.
        if (getDescriptorCodeSet() != null) {
            sb.append("Descriptor Codes[");
            sb.append(getDescriptorCodeSet());
            sb.append("],");
        }

        // Removes the comma left by the last section; for example, a red line with mask 0x8000
        // gives Record[X],Color[LINE_COLOR_RED],Descriptor Codes[[SYSTEM_FAILURE]].
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Stores the bitmask unchecked; decoding happens later in getDescriptorCodeSet.
     */
    public final void setDescriptorCode(int itemToEvaluate) {
        mtedesc_ = itemToEvaluate;
    }

}
