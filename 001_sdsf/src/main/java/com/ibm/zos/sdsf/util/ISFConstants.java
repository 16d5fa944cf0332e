/*
 * Gathers constants shared across the package: identification strings, severity return codes,
 * delimiter strings, encoding and message bundle names, and the byte offsets, lengths and bit
 * masks that describe fixed layouts of native blocks such as row descriptors, column descriptors,
 * response lists, response headers and browse descriptors. It also declares enums for column
 * formats, units, groups, display attributes and host commands. Nothing holds state, and callers
 * read the fields directly. Primitive and String literals here are compile-time constants that get
 * inlined into the classes using them, so changing a value means recompiling those classes too.
 */
package com.ibm.zos.sdsf.util;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

@Version("%I%")
@Copyright(ISFConstants.ISF_COPYRIGHT_CURRENT)
public final class ISFConstants {

    /**
     * Private and empty so the class is never instantiated; every member is static or a nested
     * enum.
     */
    private ISFConstants(){
    }
    /**
     * Kept alongside ISF_COPYRIGHT_CURRENT; the two strings currently hold identical text.
     */
    public static final String ISF_COPYRIGHT_V2R4 =
        "LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR "
                + "5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. "
                + "Copyright Sample Partner, LLC 2015, 2019. "
                + "US GOVERNMENT USERS RESTRICTED RIGHTS - "
                + "USE, DUPLICATION OR DISCLOSURE RESTRICTED BY "
                + "GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.";
    
    public static final String ISF_COPYRIGHT_CURRENT =
        "LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR "
                + "5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. "
                + "Copyright Sample Partner, LLC 2015, 2019. "
                + "US GOVERNMENT USERS RESTRICTED RIGHTS - "
                + "USE, DUPLICATION OR DISCLOSURE RESTRICTED BY "
                + "GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.";

    // Version/Revision/Modification
    public static final String PRODUCT_VRM = "V2R4";
    public static final String PRODUCT_NAME = "z/OS V2R4 SDSF";
    public static final String PRODUCT_NUMBER = "5650-ZOS";
    public static final String PRODUCT_COMPID = "566548801";
    public static final String FMID = "HQX77C0";
    /**
     * Severity levels increase numerically, SUCCESS 0 < WARNING 4 < ERROR 8 < SEVERE 12, so of two
     * codes the larger is the more severe by these names.
     */
    public static final int SUCCESS = 0;
    public static final int WARNING = 4;
    public static final int ERROR = 8;
    public static final int SEVERE = 12;
    
	public static final String UNUSED = "unused";
	public static final String SYNTHETIC_ACCESS = "synthetic-access";
    
    public static final String TOKEN_KEYWORD = "TOKEN";
    public static final String PARM_KEYWORD = "PARM";
    public static final String OPTION_WAIT = "WAIT";
    public static final String NP_COLUMN_NAME = "NP";
    public static final String TOKEN_COLUMN_NAME = "TOKEN";

    public static final String BLANK = " ";
    public static final String EQUALS = "=";
    public static final String QUOTE = "'";
    public static final String HYPHEN = "-";
    public static final String COLON = ":";
    public static final String LEFT_PAREN = "(";
    public static final String RIGHT_PAREN = ")";
    public static final String PERIOD = ".";
    public static final String COMMA = ",";
    public static final String UNDERSCORE = "_";
    public static final String ASTERISK = "*";
    public static final String DOLLAR_SIGN = "$";
    
    public static final byte ZERO_BYTE = 0x00;
    public static final char FF = (char) 0xff;
    public static final int MAX_SYSTEMS = 32;
    /**
     * Two is the standard POSIX file descriptor number for standard error.
     */
    public static final int FD_STDERR = 2;
    
    /**
     * Read from the JVM system property when the class initialises, so unlike the literal
     * constants it is not inlined and reflects the running platform's separator.
     */
    public static final String NEWLINE = System.getProperty("line.separator");
    
    //Request Type
    public static final String SSTYPEJES2 = "SSTYPEJES2";

    /**
     * CP1047 is the EBCDIC Latin-1 code page; both encoding constants name it, so text decoded
     * with either one uses the same charset.
     */
    public static final String ISF_NATIVE_ENCODING = "CP1047";
    // Globalization of National Language Layer Messages
    public static final String NATIVE_ENCODING = "CP1047";
    public static final String MESSAGES_BUNDLE_NAME = "com.ibm.zos.sdsf.nls.ISFMessages"; //$NON-NLS-1$

    public static final int MEMTOKEN_SIZE = 16;
    
    // common row descriptor
    
    // row header fields
    public static final int CRD_SIZE = 136;
    public static final int CRD_PRODVERS_OFFSET = 14;
    public static final int CRD_RSNCODE_OFFSET = 20;
    public static final int CRD_RSNCODE_LENGTH = 4;
    /**
     * The diagnostic array holds CRD_DIAG_ARRAY_DIM four-byte words, so element i sits at 24 + 4*i
     * and the array spans offsets 24 through 39.
     */
    public static final int CRD_DIAG_ARRAY_OFFSET = 24; 
    public static final int CRD_DIAG_LENGTH = 4;
    public static final int CRD_DIAG_ARRAY_DIM = 4;
    /**
     * Each pointer field in the row header is four bytes, and the fields are spaced eight bytes
     * apart, at 44, 52, 60, 68, 76 and 84.
     */
    public static final int CRD_DATADESCPTR_OFFSET = 44;
    public static final int CRD_DATADESCPTR_LENGTH = 4;
    public static final int CRD_MSGPTR_OFFSET = 52;
    public static final int CRD_MSGPTR_LENGTH = 4;
    public static final int CRD_SMSGPTR_OFFSET = 60;
    public static final int CRD_SMSGPTR_LENGTH = 4;
    public static final int CRD_ALLOCDESCPTR_OFFSET = 68;
    public static final int CRD_ALLOCDESCPTR_LENGTH = 4;
    public static final int CRD_BROWSEDESCPTR_OFFSET = 76;
    public static final int CRD_BROWSEDESCPTR_LENGTH = 4;
    public static final int CRD_WMSGPTR_OFFSET = 84;
    public static final int CRD_WMSGPTR_LENGTH = 4;
    
    // column descriptor section
    
    public static final int CDD_NAME_OFFSET = 0;
    public static final int CDD_LENGTH_OFFSET = 8;
    public static final int CDD_VERSION_OFFSET = 12;
    public static final int CDD_FLAGS_OFFSET = 16;
    /**
     * Masks are tested against the single flag byte at the matching offset; 0x80 is its high-order
     * bit.
     */
    public static final char CDD_FLAGS_RESPLIMITREACHED_MASK = 0x80;
    public static final int CDD_TLINELEN_OFFSET = 24;
    public static final int CDD_NUMCOLENTS_OFFSET = 28;
    /**
     * Pointers come in pairs: the 64-bit field starts four bytes before the 31-bit field, for
     * example RPLPTR64 at 32 and RPLPTR at 36.
     */
    public static final int CDD_RPLPTR64_OFFSET = 32;
    public static final int CDD_RPLPTR_OFFSET = 36;
    public static final int CDD_TLINEPTR64_OFFSET = 40;
    public static final int CDD_TLINEPTR_OFFSET = 44;
    public static final int CDD_SYSLISTPTR64_OFFSET = 48;
    public static final int CDD_SYSLISTPTR_OFFSET = 52;
    /**
     * Column entries follow one another from this offset, each CDD_COL_ENTRY_LENGTH bytes long, so
     * entry i starts at 88 + 36*i; entry 2 begins at 160.
     */
    public static final int CDD_COLUMN_ARRAY_OFFSET = 88;
    public static final int CDD_COL_ENTRY_LENGTH = 36;
    
    /**
     * These offsets are relative to the start of one column entry: a 16-byte name in bytes 0-15,
     * then one byte each for flags, subfield count, format and unit at 16-19, a two-byte data
     * length at 20 and the data offset at 22.
     */
    public static final int CDD_COL_NAME_OFFSET = 0;
    public static final int CDD_COL_NAME_LENGTH = 16;
    public static final int CDD_COL_FLAGS_OFFSET = 16;
    public static final char CDD_COL_FLAGS_UPDATE_MASK  = 0x80;
    public static final char CDD_COL_FLAGS_DELAYED_MASK = 0x40;
    public static final int CDD_COL_NUMSUBFLDS_OFFSET = 17;
    public static final int CDD_COL_FORMAT_OFFSET = 18;
    public static final int CDD_COL_UNIT_OFFSET = 19;
    public static final int CDD_COL_DATALEN_OFFSET = 20;
    public static final int CDD_COL_DATAOFS_OFFSET = 22;
    public static final int CDD_COL_GROUP_OFFSET = 24;
    
    public static final int CDD_SYSLIST_NUMENTS_OFFSET = 12;
    /**
     * Syslist entries start 24 bytes into the system list and lie CDD_SYSLIST_ENTRY_LENGTH apart,
     * so entry i is at 24 + 24*i; each is a 16-byte column name followed by an 8-byte entry name.
     */
    public static final int CDD_SYSLIST_ARRAY_OFFSET = 24;
    
    public static final int CDD_SYSLIST_COLNAME_OFFSET = 0;
    public static final int CDD_SYSLIST_COLNAME_LENGTH = 16;
    public static final int CDD_SYSLIST_ENTNAME_OFFSET = 16;
    public static final int CDD_SYSLIST_ENTNAME_LENGTH = 8;
    public static final int CDD_SYSLIST_ENTRY_LENGTH = 24;

    public static final int CDD_NAME_LENGTH = 8;
    public static final int CDD_CURRENT_VERSION = 2;
    /**
     * Six characters, shorter than the eight bytes CDD_NAME_LENGTH gives the name field.
     */
    public static final String CDD_CBNAME = "ISFCDD";
    
    // response list
    public static final int CRPL_HDRLEN_OFFSET = 14;
    public static final int CRPL_NUMENTS_OFFSET = 20;
    
    /**
     * Entry fields are relative to one CRPLE_LENGTH entry, so consecutive response list entries
     * are 32 bytes apart.
     */
    public static final int CRPLE_ROWPTR64_OFFSET = 0;
    public static final int CRPLE_ROWPTR_OFFSET = 4;
    public static final int CRPLE_ROWTOKENPTR64_OFFSET = 8;
    public static final int CRPLE_ROWTOKENPTR_OFFSET = 12;
    public static final int CRPLE_ROWTOKENLEN_OFFSET = 16;
    public static final int CRPLE_ROWFLAGS_OFFSET = 20;
    public static final char CRPLE_ROWFLAGS_ROWACTIVE_MASK = 0x80;
    public static final int CRPLE_LENGTH = 32;
    
    // response pointer array
    public static final int CRH_NEXTPTR_OFFSET = 28;
    public static final int CRH_RESPNUM_OFFSET = 32;
    public static final int CRH_RESPOFS_OFFSET = 36;
    
    /**
     * Response header entry layout: lengths at 0 and 4, then one byte each for color, highlight
     * and intensity at 8-10, a two-byte descriptor code at 11-12 and an eight-byte date-time at
     * 13-20.
     */
    public static final int CRHE_HDRLEN_OFFSET = 0;
    public static final int CRHE_TEXTLEN_OFFSET = 4;
    public static final int CRHE_COLOR_OFFSET = 8;
    public static final int CRHE_HIGHLIGHT_OFFSET = 9;
    public static final int CRHE_INTENSITY_OFFSET = 10;
    public static final int CRHE_DESCODE_OFFSET = 11;
    public static final int CRHE_DESCODE_LENGTH = 2;
    public static final int CRHE_DATETIME_OFFSET = 13;
    public static final int CRHE_DATETIME_LENGTH = 8;
    
    /**
     * Declaration order fixes each constant's ordinal(), so inserting or reordering constants in
     * these enums changes any mapping based on ordinal() or values() indexes.
     */
    public enum CRHEColors {CRHE_COLOR_BLUE, CRHE_COLOR_GREEN, CRHE_COLOR_PINK, CRHE_COLOR_RED,
        CRHE_COLOR_TURQ, CRHE_COLOR_WHITE, CRHE_COLOR_YELLOW};
        
    public enum CRHEHighlights{CRHE_HIGHLIGHT_BLINK, CRHE_HIGHLIGHT_REVERSE, CRHE_HIGHLIGHT_UNDERLINE,
        CRHE_HIGHLIGHT_NONE};
    
    public enum CRHEIntensity {CRHE_INTENSITY_HIGH, CRHE_INTENSITY_NORMAL};
    
    public enum CDDGroup{CDD_COL_GROUP_NONEOK, CDD_COL_GROUP_ACCT, CDD_COL_GROUP_ACTIVITY,
        CDD_COL_GROUP_ADVANCED, CDD_COL_GROUP_GENERAL, CDD_COL_GROUP_INPUT, CDD_COL_GROUP_JES2,
        CDD_COL_GROUP_JES3, CDD_COL_GROUP_MODS, CDD_COL_GROUP_OUTPRT, CDD_COL_GROUP_OUTPUN,
        CDD_COL_GROUP_PERF, CDD_COL_GROUP_PRINTING, CDD_COL_GROUP_RUNTIME, CDD_COL_GROUP_SECURITY,
        CDD_COL_GROUP_SCHED, CDD_COL_GROUP_SELECT, CDD_COL_GROUP_STATUS, CDD_COL_GROUP_STATWLM,
        CDD_COL_GROUP_IPL, CDD_COL_GROUP_MEMORY, CDD_COL_GROUP_STORAGE, CDD_COL_GROUP_ADDRSPC,
        CDD_COL_GROUP_ATTRS};
        
    public enum CDDUnit{CDD_COL_UNIT_NONE, CDD_COL_UNIT_HUNDREDTHS, CDD_COL_UNIT_TENTHS,
        CDD_COL_UNIT_HEX, CDD_COL_UNIT_HEX_BLANKZERO, CDD_COL_UNIT_BLANKZERO};
        
    /**
     * CDD_UNUSED takes ordinal 0, so the real formats start at ordinal 1.
     */
    public enum CDDFormat{CDD_UNUSED, CDD_FORMAT_CHAR, CDD_FORMAT_NUM, CDD_FORMAT_BINTIME, 
        CDD_FORMAT_DECDATE, CDD_FORMAT_STCK, CDD_FORMAT_BINTIME24, CDD_FORMAT_SNUM,
        CDD_FORMAT_STCKE};
    
    // browse descriptor block
    public static final int CBD_NAME_OFFSET = 0;
    public static final int CBD_LENGTH_OFFSET = 8;
    public static final int CBD_VERSION_OFFSET = 12;
    /**
     * Each line token has a 64-bit and 31-bit pointer pair plus a length word. Paired four-byte
     * first/last line fields follow, then eight-byte job ids at 56 and 64 and eight-byte
     * date-times at 72 and 80, so the block ends at offset 88.
     */
    public static final int CBD_FIRSTLINETOKENPTR64_OFFSET = 16;
    public static final int CBD_FIRSTLINETOKENPTR31_OFFSET = 20;
    public static final int CBD_NEXTLINETOKENPTR64_OFFSET = 24;
    public static final int CBD_NEXTLINETOKENPTR31_OFFSET = 28;
    public static final int CBD_FIRSTLINETOKENLEN_OFFSET = 32;
    public static final int CBD_NEXTLINETOKENLEN_OFFSET = 36;
    public static final int CBD_FIRSTLINEDSID_OFFSET = 40;
    public static final int CBD_LASTLINEDSID_OFFSET = 44;
    public static final int CBD_FIRSTLINERECNO_OFFSET = 48;
    public static final int CBD_LASTLINERECNO_OFFSET = 52;
    public static final int CBD_FIRSTLINEJOBID_OFFSET = 56;
    public static final int CBD_FIRSTLINEJOBID_LEN = 8;
    public static final int CBD_LASTLINEJOBID_OFFSET = 64;
    public static final int CBD_LASTLINEJOBID_LEN = 8;
    public static final int CBD_FIRSTLINEDATETIME = 72;
    public static final int CBD_FIRSTLINEDATETIME_LEN = 8;
    public static final int CBD_LASTLINEDATETIME = 80;
    public static final int CBD_LASTLINEDATETIME_LEN = 8;
    
    public static final int CBD_NAME_LENGTH = 8;
    public static final int CBD_CURRENT_VERSION = 1;
    /**
     * Six characters against the eight-byte CBD_NAME_LENGTH field, as with CDD_CBNAME.
     */
    public static final String CBD_CBNAME = "ISFCBD";
    
    // host commands
    public enum HostCommand{ISFEXEC, ISFACT, ISFGET, ISFSLASH, ISFLOG, ISFBROWSE};
}
