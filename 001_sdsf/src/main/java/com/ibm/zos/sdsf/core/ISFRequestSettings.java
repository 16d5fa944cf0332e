package com.ibm.zos.sdsf.core;

import com.ibm.jzos.RcException;
import com.ibm.jzos.ZFile;
import com.ibm.zos.sdsf.core.ISFSecTraceConstants.Options;
import com.ibm.zos.sdsf.util.ISFConstants.HostCommand;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to configure request settings for SDSF requests.
 * <p>
 * The settings in this object are applied to all of the requests for which this
 * {@link ISFRequestSettings ISFRequestSettings} is used.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF CONTOSO 5650-ZOS Copyright Contoso Ltd. 2010, 2019. Copyright Fabrikam Group 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH CONTOSO LTD.")
public class ISFRequestSettings extends ISFSettings {

    private static final String PNAME = ISFRequestSettings.class.getPackage()
            .getName();
    private static final String CNAME = ISFRequestSettings.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    private static final int NO_RESPONSE_LIMIT = 0;

    private static final String SDSF_TRACE_PROPERTY_NAME = CNAME + "."
            + "sdsfTrace";
    private static final String SDSF_TRACECLASS_PROPERTY_NAME = CNAME + "."
            + "sdsfTraceClass";
    private static final String DEFAULT_TRACE_CLASS = "A";
    private static final String TRACE_MASK_ALL = "ALL";
    private static final String TRACE_ON = "ON";
    /**
     * This must stay after trc, CNAME and SDSF_TRACE_PROPERTY_NAME, because isSDSFTraceOpt reads
     * them during static initialization. The property is read once per class load, and later
     * changes to it are not seen.
     */
    private static final boolean SDSF_TRACE_OPT = isSDSFTraceOpt();

    private static final String SDSF_SECTRACE_PROPERTY_NAME = CNAME + "."
            + "sdsfSecTrace";
    /**
     * The same ordering rule applies here: this needs trc, CNAME and SDSF_SECTRACE_PROPERTY_NAME
     * to be initialized first. The value is fixed for the life of the class, and null means no
     * security trace.
     */
    private static final ISFSecTraceConstants.Options SDSF_SECTRACE_OPT = obtainSDSFSecTraceOpt();

    /* This list classifies the type of settings */
    private static enum SettingsType {
        INVOCATION, LOCAL, NATIVE, OPTIONS, SETTINGS;
    }

    /* This list holds the SettingsKey ENUMs describing all the settings */
    private static enum SettingsKey {
        /**
         * Each key carries a SettingsType that selects which build method emits it, and the set of
         * host commands it applies to. Keys without arguments default to SETTINGS for every host
         * command. Keys given only a type apply to every host command.
         */
        ALTERNATE(SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFEXEC,
                HostCommand.ISFACT, HostCommand.ISFGET)), ALTERNATE2(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFACT,
                        HostCommand.ISFGET)), DELAYED(SettingsType.INVOCATION,
                EnumSet.of(HostCommand.ISFEXEC, HostCommand.ISFACT,
                        HostCommand.ISFGET)), DELAYED2(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFACT,
                        HostCommand.ISFGET)), INTERNAL(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFEXEC,
                        HostCommand.ISFSLASH)), ISFAPPC, ISFCMDLIM, ISFCMODE, ISFCOLS, ISFCOLS2, ISFCONMOD, ISFCONS, ISFDATE, ISFDELAY, ISFDEST, ISFFILTER, ISFFILTER2, ISFFILTERMODE, ISFFILTERMODE2, ISFFIND, ISFFINDENDCOL, ISFFINDLIM, ISFFINDSTARTCOL, ISFINPUT, ISFJES3NAME(
                SettingsType.OPTIONS), ISFJESNAME(SettingsType.OPTIONS), ISFLINELIM, ISFLOGSTARTTIME, ISFLOGSTARTDATE, ISFLOGSTOPTIME, ISFLOGSTOPDATE, ISFOWNER, ISFPREFIX, ISFSCHARS, ISFSCROLL, ISFSCROLLTYPE, ISFSECTRACE(
                SettingsType.OPTIONS), ISFSERVER(SettingsType.OPTIONS), ISFSORT, ISFSORT2, ISFSTARTLINETOK, ISFSYSID, ISFSYSNAME, ISFTIMEOUT, ISFTRACE, ISFTRMASK, NOCLOSE(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFBROWSE)), NOMODIFY(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFEXEC)), NOMODIFY2(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFACT)), PRIMARY(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFEXEC,
                        HostCommand.ISFACT, HostCommand.ISFGET)), PRIMARY2(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFACT,
                        HostCommand.ISFGET)), RESPONSEFROMINDEX(
                SettingsType.LOCAL), RESPONSELIMIT(SettingsType.LOCAL), RESPONSETOINDEX(
                SettingsType.LOCAL), SSTYPEJES2(SettingsType.NATIVE), VERBOSE(
                SettingsType.INVOCATION, EnumSet.of(HostCommand.ISFEXEC,
                        HostCommand.ISFACT, HostCommand.ISFGET,
                        HostCommand.ISFSLASH, HostCommand.ISFLOG,
                        HostCommand.ISFBROWSE)), WAIT(SettingsType.INVOCATION,
                EnumSet.of(HostCommand.ISFEXEC, HostCommand.ISFACT,
                        HostCommand.ISFSLASH)), WTOR(SettingsType.INVOCATION,
                EnumSet.of(HostCommand.ISFLOG));

        private SettingsType type_;
        private EnumSet<HostCommand> hostCommandSet_;

        /**
         * This chains to the typed constructor with SETTINGS, which in turn uses every
         * HostCommand.
         */
        private SettingsKey() {
            this(SettingsType.SETTINGS);
        }

        /**
         * When no set is given, every HostCommand is used, so this key passes any command filter.
         */
        private SettingsKey(SettingsType type) {
            this(type, EnumSet.allOf(HostCommand.class));
        }

        private SettingsKey(SettingsType type, EnumSet<HostCommand> hostCommandSet) {
            type_ = type;
            hostCommandSet_ = hostCommandSet;
        }

        SettingsType getType() {
            return type_;
        }

        EnumSet<HostCommand> getHostCommandSet() {
            return hostCommandSet_;
        }
    }

    /**
     * This holds at most one value per key, and adding a key again replaces its earlier value.
     */
    private final EnumMap<SettingsKey, String> settingsMap_ = new EnumMap<SettingsKey, String>(
            SettingsKey.class);

    /**
     * Construct the initial ISFRequestSettings object for later use.
     */
    public ISFRequestSettings() {
        super();
    }

    /**
     * Add the ALTERNATE setting. All requests using this ISFRequestSettings
     * will have the ALTERNATE option specified.
     */
    public final void addAlternate() {
        // A blank marks a flag that has no value. It is written as "ALTERNATE " in invocation
        // strings.
        add(SettingsKey.ALTERNATE, " ");
    }

    /**
     * Add the ALTERNATE2 setting. All requests using this ISFRequestSettings
     * will have the ALTERNATE2 option specified.
     */
    public final void addAlternate2() {
        add(SettingsKey.ALTERNATE2, " ");
    }

    /**
     * Add the DELAYED setting. All requests using this ISFRequestSettings will
     * have the DELAYED option specified.
     */
    public final void addDelayed() {
        add(SettingsKey.DELAYED, " ");
    }

    /**
     * Add the DELAYED2 setting. All requests using this ISFRequestSettings will
     * have the DELAYED2 option specified.
     */
    public final void addDelayed2() {
        add(SettingsKey.DELAYED2, " ");
    }

    /**
     * Add the INTERNAL setting. All requests using this ISFRequestSettings will
     * have the INTERNAL option specified.
     */
    public final void addInternal() {
        add(SettingsKey.INTERNAL, " ");
    }

    /**
     * Add the NOCLOSE setting. All requests using this ISFRequestSettings will
     * have the NOCLOSE option specified.
     */
    public final void addNoClose() {
        add(SettingsKey.NOCLOSE, " ");
    }

    /**
     * Add the NOMODIFY setting. All requests using this ISFRequestSettings will
     * have the NOMODIFY option specified.
     */
    public final void addNoModify() {
        add(SettingsKey.NOMODIFY, " ");
    }

    /**
     * Add the NOMODIFY2 setting. All requests using this ISFRequestSettings
     * will have the NOMODIFY2 option specified.
     */
    public final void addNoModify2() {
        add(SettingsKey.NOMODIFY2, " ");
    }

    /**
     * Add the PRIMARY setting. All requests using this ISFRequestSettings will
     * have the PRIMARY option specified.
     */
    public final void addPrimary() {
        add(SettingsKey.PRIMARY, " ");
    }

    /**
     * Add the PRIMARY2 setting. All requests using this ISFRequestSettings will
     * have the PRIMARY2 option specified.
     */
    public final void addPrimary2() {
        add(SettingsKey.PRIMARY2, " ");
    }

    /**
     * Add the VERBOSE setting. All requests using this ISFRequestSettings will
     * have the VERBOSE option specified.
     */
    public final void addVerbose() {
        add(SettingsKey.VERBOSE, " ");
    }

    /**
     * Add the WAIT setting. All requests using this ISFRequestSettings will
     * have the WAIT option specified.
     */
    public final void addWait() {
        add(SettingsKey.WAIT, " ");
    }

    /**
     * Add the WTOR setting. All requests using this ISFRequestSettings will
     * have the WTOR option specified.
     */
    public final void addWTOR() {
        add(SettingsKey.WTOR, " ");
    }

    /**
     * Add the ISFAPPC setting. All requests using this ISFRequestSettings will
     * have the ISFAPPC setting set to the given value.
     * @param value ISFAPPC option
     */
    public final void addISFAPPC(boolean value) {
        // The boolean maps to ON for true and OFF for false.
        String appc = value ? "ON" : "OFF";
        add(SettingsKey.ISFAPPC, appc);
    }

    /**
     * Add the ISFCMDLIM setting. All requests using this ISFRequestSettings
     * will have the ISFCMDLIM setting set to the given value.
     * 
     * @param limit amount
     */
    public final void addISFCmdLim(int limit) {
        add(SettingsKey.ISFCMDLIM, limit);
    }

    /**
     * Add the ISFCMODE setting. All requests using this ISFRequestSettings will
     * have the ISFCMODE setting set to the given value.
     * 
     * @param value ISFCMODE option
     */
    public final void addISFCMode(String value) {
        add(SettingsKey.ISFCMODE, value);
    }

    /**
     * Add the ISFCOLS setting. All requests using this ISFRequestSettings will
     * have the ISFCOLS setting set to the given value.
     * 
     * @param value ISFCOLS option
     */
    public final void addISFCols(String value) {
        add(SettingsKey.ISFCOLS, value);
    }

    /**
     * Add the ISFCOLS2 setting. All requests using this ISFRequestSettings will
     * have the ISFCOLS2 setting set to the given value.
     * 
     * @param value ISFCOLS2 option
     */
    public final void addISFCols2(String value) {
        add(SettingsKey.ISFCOLS2, value);
    }

    /**
     * Add the ISFCONMOD setting. All requests using this ISFRequestSettings
     * will have the ISFCONMOD setting set to the given value.
     */
    public final void addISFConMod(boolean value) {
        // The boolean maps to ON for true and OFF for false.
        String conmod = value ? "ON" : "OFF";
        add(SettingsKey.ISFCONMOD, conmod);
    }

    /**
     * Add the ISFCONS setting. All requests using this ISFRequestSettings will
     * have the ISFCONS setting set to the given value.
     * @param value ISFCONS option
     */
    public final void addISFCons(String value) {
        add(SettingsKey.ISFCONS, value);
    }

    /**
     * Add the ISFDATE setting. All requests using this ISFRequestSettings will
     * have the ISFDATE setting set to the given value.
     * @param value ISFDATE option
     */
    public final void addISFDate(String value) {
        add(SettingsKey.ISFDATE, value);
    }

    /**
     * Add the ISFDELAY setting. All requests using this ISFRequestSettings will
     * have the ISFDELAY setting set to the given value.
     * @param value ISFDELAY option
     */
    public final void addISFDelay(int value) {
        add(SettingsKey.ISFDELAY, value);
    }

    /**
     * Add the ISFDEST setting. All requests using this ISFRequestSettings will
     * have the ISFDEST setting set to the given value.
     * @param value ISFDEST option
     */
    public final void addISFDest(String value) {
        add(SettingsKey.ISFDEST, value);
    }

    /**
     * Add the ISFFILTER setting. All requests using this ISFRequestSettings will
     * have the ISFFILTER setting set to the given value.
     * 
     * @param value ISFFILTER option
     */
    public final void addISFFilter(String value) {
        add(SettingsKey.ISFFILTER, value);
    }

    /**
     * Add the ISFFILTER2 setting. All requests using this ISFRequestSettings
     * will have the ISFFILTER2 setting set to the given value.
     *
     * @param value ISFFILTER2 option
     */
    public final void addISFFilter2(String value) {
        add(SettingsKey.ISFFILTER2, value);
    }

    /**
     * Add the ISFFILTERMODE setting. All requests using this ISFRequestSettings
     * will have the ISFFILTERMODE setting set to the given value.
     * 
     * Specifies if an OR filter is set.
     *
     * @param expression ISFFILTERMODE 
     */
    public final void addISFFilterMode(boolean expression) {
        // True selects OR and false selects AND.
        String filterMode = expression ? "OR" : "AND";
        add(SettingsKey.ISFFILTERMODE, filterMode);
    }

    /**
     * Add the ISFFILTERMODE2 setting. All requests using this ISFRequestSettings
     * will have the ISFFILTERMODE2 setting set to the given value.
     * 
     * Specifies if an OR filter is set.
     *
     * @param expression ISFFILTERMODE2
     */
    public final void addISFFilterMode2(boolean expression) {
        // True selects OR and false selects AND for the second filter set.
        String filterMode = expression ? "OR" : "AND";
        add(SettingsKey.ISFFILTERMODE2, filterMode);
    }

    /**
     * Add the ISFFIND setting. All requests using this ISFRequestSettings will
     * have the ISFFIND setting set to the given value.
     * 
     * @param value ISFFIND option
     */
    public final void addISFFind(String value) {
        add(SettingsKey.ISFFIND, value);
    }

    /**
     * Add the ISFFINDENDCOL setting. The search for the FIND operation stops at
     * the column specified by ISFFINDENDCOL.
     * 
     * @param value ISFFINDENDCOL
     */
    public final void addISFFindEndCol(int value) {
        add(SettingsKey.ISFFINDENDCOL, value);
    }

    /**
     * Add the ISFFINDLIM setting.
     * 
     * @param value for the ISFFINDLIM setting
     */
    public final void addISFFindLim(int value) {
        add(SettingsKey.ISFFINDLIM, value);
    }

    /**
     * Add the ISFFINDSTARTCOL setting.The search for the FIND operation starts
     * at the column specified by ISFFINDSTARTCOL.
     * 
     * @param value for ISFFINDSTARTCOL
     */
    public final void addISFFindStartCol(int value) {
        add(SettingsKey.ISFFINDSTARTCOL, value);
    }

 
    /**
     * Add the ISFINPUT setting. All requests using this ISFRequestSettings will
     * have the ISFINPUT setting set to the given value.
     * 
     * @param value ISFINPUT option
     */
    public final void addISFInput(boolean value) {
        // The boolean maps to ON for true and OFF for false.
        String isfinput = value ? "ON" : "OFF";
        add(SettingsKey.ISFINPUT, isfinput);
    }

    /**
     * Add the ISFJES3NAME setting. All requests using this ISFRequestSettings
     * will have the ISFJES3NAME setting set to the given value.
     * 
     * @param value ISFJES3NAME option
     */
    public final void addISFJES3Name(String value) {
        add(SettingsKey.ISFJES3NAME, value);
    }

    /**
     * Add the ISFJESNAME setting. All requests using this ISFRequestSettings
     * will have the ISFJESNAME setting set to the given value.
     * 
     * @param value ISFJESNAME option
     */
    public final void addISFJESName(String value) {
        add(SettingsKey.ISFJESNAME, value);
    }

    /**
     * Add the ISFLINELIM setting. All requests using this ISFRequestSettings
     * will have the ISFLINELIM setting set to the given value.
     * 
     * @param limit value
     */
    public final void addISFLineLim(int limit) {
        add(SettingsKey.ISFLINELIM, limit);
    }

    /**
     * Add the ISFLOGSTARTTIME setting. All requests using this ISFRequestSettings
     * will have the ISFLOGSTARTTIME setting set to the given value.
     * 
     * @param value ISFLOGSTARTTIME value
     */
    public final void addISFLogStartTime(String value) {
        add(SettingsKey.ISFLOGSTARTTIME, value);
    }

    /**
     * Add the ISFLOGSTARTDATE setting. All requests using this ISFRequestSettings
     * will have the ISFLOGSTARTDATE setting set to the given value.
     * 
     * @param value ISFLOGSTARTDATE value
     */
    public final void addISFLogStartDate(String value) {
        add(SettingsKey.ISFLOGSTARTDATE, value);
    }

    /**
     * Add the ISFLOGSTOPTIME setting. All requests using this ISFRequestSettings
     * will have the ISFLOGSTOPTIME setting set to the given value.
     * 
     * @param value ISFLOGSTOPTIME value
     */
    public final void addISFLogStopTime(String value) {
        add(SettingsKey.ISFLOGSTOPTIME, value);
    }

    /**
     * Add the ISFLOGSTOPDATE setting. All requests using this ISFRequestSettings
     * will have the ISFLOGSTOPDATE setting set to the given value.
     * 
     * @param value ISFLOGSTOPDATE value
     */
    public final void addISFLogStopDate(String value) {
        add(SettingsKey.ISFLOGSTOPDATE, value);
    }

    /**
     * Add the ISFOWNER setting. All requests using this ISFRequestSettings will
     * have the ISFOWNER setting set to the given value.
     * 
     * @param value ISFOWNER option
     */
    public final void addISFOwner(String value) {
        add(SettingsKey.ISFOWNER, value);
    }

    /**
     * Add the ISFPREFIX setting. All requests using this ISFRequestSettings
     * will have the ISFPREFIX setting set to the given value.
     * 
     * @param value ISFPREFIX option
     */
    public final void addISFPrefix(String value) {
        add(SettingsKey.ISFPREFIX, value);
    }

    /**
     * Add the ISFSCHARS setting. All requests using this ISFRequestSettings
     * will have the ISFSCHARS setting set to the given value.
     * 
     * @param value ISFSCHARS option
     */
    public final void addISFSChars(String value) {
        add(SettingsKey.ISFSCHARS, value);
    }

    /**
     * Add the ISFSCROLL setting. All requests using this ISFRequestSettings
     * will have the ISFSCROLL setting set to the given value. Negative values
     * are stored as 0.
     * 
     * @param value ISFSCROLL option
     */
    public final void addISFScroll(int value) {
    	// A negative scroll amount is stored as "0"; for example, -5 becomes "0".
    	value = value<0? 0:value;
        add(SettingsKey.ISFSCROLL, value);
    }

    /**
     * Add the ISFSCROLLTYPE setting. All requests using this ISFRequestSettings
     * will have the ISFSCROLLTYPE setting set to the given value.
     * 
     * @param value ISFSCROLLTYPE option
     */
    public final void addISFScrollType(ISFScrollConstants.Options value) {
        // A null argument leaves any existing ISFSCROLLTYPE unchanged; it does not remove it.
        if (value != null) {
            add(SettingsKey.ISFSCROLLTYPE, value.toString());
        }
    }

    /**
     * Add the ISFSECTRACE setting. All requests using this ISFRequestSettings
     * will have the ISFSECTRACE setting set to the given value.
     * 
     * ISFSECTRACE option.
     */
    public final void addISFSecTrace(Options value) {
        // A null argument leaves any existing ISFSECTRACE unchanged. A security trace set through
        // the system property still overrides this value when a string is built.
        if (value != null) {
            add(SettingsKey.ISFSECTRACE, value.toString());
        }
    }

    /**
     * Add the ISFSTARTLINETOK setting. All requests using this ISFRequestSettings
     * will have the ISFSTARTLINETOK setting set to the given value.
     * ISFSTARTLINETOK option.
     */
    public final void addISFStartLineToken(String value) {
    	add(SettingsKey.ISFSTARTLINETOK, value);
    }
    
    /**
     * Add the ISFSERVER setting. All requests using this ISFRequestSettings
     * will have the ISFSERVER setting set to the given value.
     * 
     * ISFSERVER option.
     */
    public final void addISFServer(String value) {
        add(SettingsKey.ISFSERVER, value);
    }

    /**
     * Add the ISFSORT setting. All requests using this ISFRequestSettings will
     * have the ISFSORT setting set to the given value.
     * 
     * ISFSORT option.
     */
    public final void addISFSort(String value) {
        add(SettingsKey.ISFSORT, value);
    }

    /**
     * Add the ISFSORT2 setting. All requests using this ISFRequestSettings will
     * have the ISFSORT2 setting set to the given value.
     * 
     * ISFSORT2 option.
     */
    public final void addISFSort2(String value) {
        add(SettingsKey.ISFSORT2, value);
    }

    /**
     * Add the SSTYPEJES2 setting. All requests using this
     * ISFRequestSettings will have the SSTYPEJES2 option specified.
     */
    public final void addSSTypeJES2() {
        // The empty value is written as a blank when the string is built.
        add(SettingsKey.SSTYPEJES2, "");
    }

    /**
     * Add the ISFSYSID setting. All requests using this ISFRequestSettings will
     * have the ISFSYSID setting set to the given value.
     * 
     * @param value ISFSYSID option
     */
    public final void addISFSysId(String value) {
        add(SettingsKey.ISFSYSID, value);
    }

    /**
     * Add the ISFSYSNAME setting. All requests using this
     * ISFRequestSettings will have the ISFSYSNAME setting set to the
     * given value.
     * 
     * ISFSYSNAME option.
     */
    public final void addISFSysName(String value) {
        add(SettingsKey.ISFSYSNAME, value);
    }

    /**
     * Add the ISFTIMEOUT setting. All requests using this ISFRequestSettings
     * will have the ISFTIMEOUT setting set to the given value.
     * 
     * ISFTIMEOUT option.
     */
    public final void addISFTimeout(int value) {
        add(SettingsKey.ISFTIMEOUT, value);
    }

    /**
     * Add the ISFTRACE setting. All requests using this ISFRequestSettings will
     * have the ISFTRACE setting set to the given value.
     * 
     * ISFTRACE option.
     */
    public final void addISFTrace(String value) {
        add(SettingsKey.ISFTRACE, value);
    }

    /**
     * Add the ISFTRMASK setting. All requests using this ISFRequestSettings
     * will have the ISFTRMASK setting set to the given value.
     * 
     * ISFTRMASK option.
     */
    public final void addISFTrMask(String value) {
        add(SettingsKey.ISFTRMASK, value);
    }

    // Retrieve ISFCOLS and ISFFILTER values.

    final String getISFCols() {
        // This returns null when ISFCOLS has not been added.
        return settingsMap_.get(SettingsKey.ISFCOLS);
    }

    final String getISFFilter() {
        // This returns null when ISFFILTER has not been added.
        return settingsMap_.get(SettingsKey.ISFFILTER);
    }
    


    /**
     * Returns the current local response limit for the ISFRequestSettings.
     * <p>
     * 
     * @return the current local response limit.
     */
    public final int getResponseLimit() {
        final String value = settingsMap_
                .get(SettingsKey.RESPONSELIMIT);
        // An absent RESPONSELIMIT reads as NO_RESPONSE_LIMIT (0). Only add(int) sets this key, so
        // the stored text always parses.
        int retval = NO_RESPONSE_LIMIT;

        if (value != null) {
            retval = Integer.parseInt(value);
        }

        return retval;
    }

    /**
     * Returns the current local response from index for the ISFRequestSettings.
     * <p>
     * 
     * @return the current local response from index.
     */
    public final int getResponseFromIndex() {
        final String value = settingsMap_
                .get(SettingsKey.RESPONSEFROMINDEX);
        // An absent start index reads as 0.
        int retval = 0;

        if (value != null) {
            retval = Integer.parseInt(value);
        }

        return retval;
    }

    /**
     * Returns the current local response to index for the ISFRequestSettings.
     * <p>
     * 
     * @return the current local response to index.
     */
    public final int getResponseToIndex() {
        final String value = settingsMap_
                .get(SettingsKey.RESPONSETOINDEX);
        // An absent end index reads as 0, the same as an explicit 0.
        int retval = 0;

        if (value != null) {
            retval = Integer.parseInt(value);
        }

        return retval;
    }

    /**
     * Sets the RESPONSELIMIT setting. A limit of 0 removes the setting.
     * 
     * @param limit
     *            response line limit.
     */
    public final void setResponseLimit(int limit) {
        // A limit of 0 removes the entry instead of storing "0", so an unset limit and a zero
        // limit look the same. Negative limits are stored unchanged.
        if (limit == ISFRequestSettings.NO_RESPONSE_LIMIT) {
            removeResponseLimit();
        } else {
            add(SettingsKey.RESPONSELIMIT, limit);
        }
    }

    /**
     * Sets the RESPONSEFROMINDEX setting. The index is used to make a zero
     * based subset of the response, starting with the item at that index.
     * Negative values are stored as 0.
     * 
     * @param index for the start of the response.
     */
    public final void setResponseFromIndex(int index) {
    	// Clamping keeps the stored index at 0 or above; for example, -3 is stored as "0".
    	index = index<0? 0:index;
        add(SettingsKey.RESPONSEFROMINDEX, index);
    }

    /**
     * Sets the RESPONSETOINDEX setting. The index is used to make a zero
     * based subset of the response, ending up to the item at that index.
     * Negative values are stored as 0.
     * 
     * @param index for the end of the response.
     */
    public final void setResponseToIndex(int index) {
    	// Negative end indexes are clamped to 0 in the same way as the start index.
    	index = index<0? 0:index;
        add(SettingsKey.RESPONSETOINDEX, index);
    }
    
    
    

    // Remove settings when their value is not needed.
    

    /**
     * Remove the ALTERNATE setting. All requests using this ISFRequestSettings
     * will not have the ALTERNATE option specified.
     */
    public final void removeAlternate() {
        settingsMap_.remove(SettingsKey.ALTERNATE);
    }

    /**
     * Remove the ALTERNATE2 setting. All requests using this ISFRequestSettings
     * will not have the ALTERNATE2 option specified.
     */
    public final void removeAlternate2() {
        settingsMap_.remove(SettingsKey.ALTERNATE2);
    }

    /**
     * Remove the DELAYED setting. All requests using this ISFRequestSettings
     * will not have the DELAYED option specified.
     */
    public final void removeDelayed() {
        settingsMap_.remove(SettingsKey.DELAYED);
    }

    /**
     * Remove the DELAYED2 setting. All requests using this ISFRequestSettings
     * will not have the DELAYED2 option specified.
     */
    public final void removeDelayed2() {
        settingsMap_.remove(SettingsKey.DELAYED2);
    }

    /**
     * Remove the INTERNAL setting. All requests using this ISFRequestSettings
     * will not have the INTERNAL option specified.
     */
    public final void removeInternal() {
        settingsMap_.remove(SettingsKey.INTERNAL);
    }

    /**
     * Remove the NOCLOSE setting. All requests using this ISFRequestSettings
     * will not have the NOCLOSE option specified.
     */
    public final void removeNoClose() {
        settingsMap_.remove(SettingsKey.NOCLOSE);
    }

    /**
     * Remove the NOMODIFY setting. All requests using this ISFRequestSettings
     * will not have the NOMODIFY option specified.
     */
    public final void removeNoModify() {
        settingsMap_.remove(SettingsKey.NOMODIFY);
    }

    /**
     * Remove the NOMODIFY2 setting. All requests using this ISFRequestSettings
     * will not have the NOMODIFY2 option specified.
     */
    public final void removeNoModify2() {
        settingsMap_.remove(SettingsKey.NOMODIFY2);
    }

    /**
     * Remove the PRIMARY setting. All requests using this ISFRequestSettings
     * will not have the PRIMARY option specified.
     */
    public final void removePrimary() {
        settingsMap_.remove(SettingsKey.PRIMARY);
    }

    /**
     * Remove the PRIMARY2 setting. All requests using this ISFRequestSettings
     * will not have the PRIMARY2 option specified.
     */
    public final void removePrimary2() {
        settingsMap_.remove(SettingsKey.PRIMARY2);
    }

    /**
     * Remove the VERBOSE setting. All requests using this ISFRequestSettings
     * will not have the VERBOSE option specified.
     */
    public final void removeVerbose() {
        settingsMap_.remove(SettingsKey.VERBOSE);
    }

    /**
     * Remove the WTOR setting. All requests using this ISFRequestSettings will
     * not have the WTOR option specified.
     */
    public final void removeWTOR() {
        settingsMap_.remove(SettingsKey.WTOR);
    }

    /**
     * Remove the WAIT setting. All requests using this ISFRequestSettings will
     * not have the WAIT option specified.
     */
    public final void removeWait() {
        settingsMap_.remove(SettingsKey.WAIT);
    }

    /**
     * Remove the ISFAPPC setting. All requests using this ISFRequestSettings
     * will not have the ISFAPPC option specified.
     */
    public final void removeISFAPPC() {
        settingsMap_.remove(SettingsKey.ISFAPPC);
    }

    /**
     * Remove the ISFCMDLIM setting. All requests using this ISFRequestSettings
     * will not have the ISFCMDLIM option specified.
     */
    public final void removeISFCmdLim() {
        settingsMap_.remove(SettingsKey.ISFCMDLIM);
    }

    /**
     * Remove the ISFCMODE setting. All requests using this ISFRequestSettings
     * will not have the ISFCMODE option specified.
     */
    public final void removeISFCMode() {
        settingsMap_.remove(SettingsKey.ISFCMODE);
    }

    /**
     * Remove the ISFCOLS setting. All requests using this ISFRequestSettings
     * will not have the ISFCOLS option specified.
     */
    public final void removeISFCols() {
        settingsMap_.remove(SettingsKey.ISFCOLS);
    }

    /**
     * Remove the ISFCOLS2 setting. All requests using this ISFRequestSettings
     * will not have the ISFCOLS2 option specified.
     */
    public final void removeISFCols2() {
        settingsMap_.remove(SettingsKey.ISFCOLS2);
    }

    /**
     * Remove the ISFCONMOD setting. All requests using this ISFRequestSettings
     * will not have the ISFCONMOD option specified.
     */
    public final void removeISFConMod() {
        settingsMap_.remove(SettingsKey.ISFCONMOD);
    }

    /**
     * Remove the ISFCONS setting. All requests using this ISFRequestSettings
     * will not have the ISFCONS option specified.
     */
    public final void removeISFCons() {
        settingsMap_.remove(SettingsKey.ISFCONS);
    }

    /**
     * Remove the ISFDATE setting. All requests using this ISFRequestSettings
     * will not have the ISFDATE option specified.
     */
    public final void removeISFDate() {
        settingsMap_.remove(SettingsKey.ISFDATE);
    }

    /**
     * Remove the ISFDELAY setting. All requests using this ISFRequestSettings
     * will not have the ISFDELAY option specified.
     */
    public final void removeISFDelay() {
        settingsMap_.remove(SettingsKey.ISFDELAY);
    }

    /**
     * Remove the ISFDEST setting. All requests using this ISFRequestSettings
     * will not have the ISFDEST option specified.
     */
    public final void removeISFDest() {
        settingsMap_.remove(SettingsKey.ISFDEST);
    }

    /**
     * Remove the ISFFILTER setting. All requests using this ISFRequestSettings
     * will not have the ISFFILTER option specified.
     */
    public final void removeISFFilter() {
        settingsMap_.remove(SettingsKey.ISFFILTER);
    }

    /**
     * Remove the ISFFILTER2 setting. All requests using this ISFRequestSettings
     * will not have the ISFFILTER2 option specified.
     */
    public final void removeISFFilter2() {
        settingsMap_.remove(SettingsKey.ISFFILTER2);
    }

    /**
     * Remove the ISFFILTERMODE setting. All requests using this ISFRequestSettings
     * will not have the ISFFILTERMODE option specified.
     */
    public final void removeISFFilterMode() {
        settingsMap_.remove(SettingsKey.ISFFILTERMODE);
    }

    /**
     * Remove the ISFFILTERMODE2 setting. All requests using this ISFRequestSettings
     * will not have the ISFFILTERMODE2 option specified.
     */
    public final void removeISFFilterMode2() {
        settingsMap_.remove(SettingsKey.ISFFILTERMODE2);
    }
    
    /**
     * Remove the ISFFIND setting. All requests using this ISFRequestSettings
     * will not have the ISFFIND option specified.
     */
    public final void removeISFFind() {
        settingsMap_.remove(SettingsKey.ISFFIND);
    }

    /**
     * Remove the ISFFINDENDCOL setting. All requests using this
     * ISFRequestSettings will not have the ISFFINDENDCOL option specified.
     */
    public final void removeISFFindEndCol() {
        settingsMap_.remove(SettingsKey.ISFFINDENDCOL);
    }

    /**
     * Remove the ISFFINDLIM setting. All requests using this
     * ISFRequestSettings will not have the ISFFINDLIM option specified.
     */
    public final void removeISFFineLim() {
        settingsMap_.remove(SettingsKey.ISFFINDLIM);
    }

    /**
     * Remove the ISFFINDSTARTCOL setting. All requests using this
     * ISFRequestSettings will not have the ISFFINDSTARTCOL option specified.
     */
    public final void removeISFFindStartCol() {
        settingsMap_.remove(SettingsKey.ISFFINDSTARTCOL);
    }

    /**
     * Remove the ISFINPUT setting. All requests using this ISFRequestSettings
     * will not have the ISFINPUT option specified.
     */
    public final void removeISFInput() {
        settingsMap_.remove(SettingsKey.ISFINPUT);
    }

    /**
     * Remove the ISFJES3NAME setting. All requests using this
     * ISFRequestSettings will not have the ISFJES3NAME option specified.
     */
    public final void removeISFJES3Name() {
        settingsMap_.remove(SettingsKey.ISFJES3NAME);
    }

    /**
     * Remove the ISFJESNAME setting. All requests using this
     * ISFRequestSettings will not have the ISFJESNAME option specified.
     */
    public final void removeISFJESName() {
        settingsMap_.remove(SettingsKey.ISFJESNAME);
    }

    /**
     * Remove the ISFLINELIM setting. All requests using this
     * ISFRequestSettings will not have the ISFLINELIM option specified.
     */
    public final void removeISFLineLim() {
        settingsMap_.remove(SettingsKey.ISFLINELIM);
    }

    /**
     * Remove the ISFLOGSTARTTIME setting. All requests using this ISFRequestSettings
     * will not have the ISFLOGSTARTTIME option specified.
     */
    public final void removeISFLogStartTime() {
    	settingsMap_.remove(SettingsKey.ISFLOGSTARTTIME);
    }
    
    /**
     * Remove the ISFLOGSTARTDATE setting. All requests using this ISFRequestSettings
     * will not have the ISFLOGSTARTDATE option specified.
     */
    public final void removeISFLogStartDate() {
    	settingsMap_.remove(SettingsKey.ISFLOGSTARTDATE);
    }
    
    /**
     * Remove the ISFLOGSTOPTIME setting. All requests using this ISFRequestSettings
     * will not have the ISFLOGSTOPTIME option specified.
     */
    public final void removeISFLogStopTime() {
    	settingsMap_.remove(SettingsKey.ISFLOGSTOPTIME);
    }
    
    /**
     * Remove the ISFLOGSTOPDATE setting. All requests using this ISFRequestSettings
     * will not have the ISFLOGSTOPDATE option specified.
     */
    public final void removeISFLogStopDate() {
    	settingsMap_.remove(SettingsKey.ISFLOGSTOPDATE);
    }
    
    /**
     * Remove the ISFOWNER setting. All requests using this
     * ISFRequestSettings will not have the ISFOWNER option specified.
     */
    public final void removeISFOwner() {
        settingsMap_.remove(SettingsKey.ISFOWNER);
    }

    /**
     * Remove the ISFPREFIX setting. All requests using this
     * ISFRequestSettings will not have the ISFPREFIX option specified.
     */
    public final void removeISFPrefix() {
        settingsMap_.remove(SettingsKey.ISFPREFIX);
    }

    /**
     * Remove the ISFSCHARS setting. All requests using this
     * ISFRequestSettings will not have the ISFSCHARS option specified.
     */
    public final void removeISFSChars() {
        settingsMap_.remove(SettingsKey.ISFSCHARS);
    }

    /**
     * Remove the ISFSCROLL setting. All requests using this
     * ISFRequestSettings will not have the ISFSCROLL option specified.
     */
    public final void removeISFScroll() {
        settingsMap_.remove(SettingsKey.ISFSCROLL);
    }

    /**
     * Remove the ISFSCROLLTYPE setting. All requests using this
     * ISFRequestSettings will not have the ISFSCROLLTYPE option specified.
     */
    public final void removeISFScrollType() {
        settingsMap_.remove(SettingsKey.ISFSCROLLTYPE);
    }

    /**
     * Remove the ISFSECTRACE setting. All requests using this
     * ISFRequestSettings will not have the ISFSECTRACE option specified.
     */
    public final void removeISFSecTrace() {
        settingsMap_.remove(SettingsKey.ISFSECTRACE);
    }
    
    /**
     * Remove the ISFSERVER setting. All requests using this
     * ISFRequestSettings will not have the ISFSERVER option specified.
     */
    public final void removeISFServer() {
        settingsMap_.remove(SettingsKey.ISFSERVER);
    }

    /**
     * Remove the ISFSORT setting. All requests using this ISFRequestSettings
     * will not have the ISFSORT option specified.
     */
    public final void removeISFSort() {
        settingsMap_.remove(SettingsKey.ISFSORT);
    }

    /**
     * Remove the ISFSORT2 setting. All requests using this ISFRequestSettings
     * will not have the ISFSORT2 option specified.
     */
    public final void removeISFSort2() {
        settingsMap_.remove(SettingsKey.ISFSORT2);
    }

    /**
     * Remove the ISFSTARTLINETOK setting. All requests using this ISFRequestSettings
     * will not have the ISFSTARTLINETOK option specified.
     */
    public final void removeISFStartLineToken() {
    	settingsMap_.remove(SettingsKey.ISFSTARTLINETOK);
    }
    
    /**
     * Remove the RESPONSETOINDEX setting. All requests using this
     * ISFRequestSettings will not have the RESPONSETOINDEX option specified.
     */
    public final void removeResponseToIndex() {
        settingsMap_.remove(SettingsKey.RESPONSETOINDEX);
    }

    /**
     * Remove the RESPONSEFROMINDEX setting. All requests using this
     * ISFRequestSettings will not have the RESPONSEFROMINDEX option specified.
     */
    public final void removeResponseFromIndex() {
        settingsMap_.remove(SettingsKey.RESPONSEFROMINDEX);
    }

    /**
     * Remove the RESPONSELIMIT setting. All requests using this
     * ISFRequestSettings will not have the RESPONSELIMIT option specified.
     */
    public final void removeResponseLimit() {
        settingsMap_.remove(SettingsKey.RESPONSELIMIT);
    }
    
    
    /**
     * Remove the SSTYPEJES2 setting. All requests using this
     * ISFRequestSettings will not have the SSTYPEJES2 option specified.
     */
    public final void removeSSTypeJES2() {
        settingsMap_.remove(SettingsKey.SSTYPEJES2);
    }

    /**
     * Remove the ISFSYSID setting. All requests using this
     * ISFRequestSettings will not have the ISFSYSID option specified.
     */
    public final void removeISFSysId() {
        settingsMap_.remove(SettingsKey.ISFSYSID);
    }

    /**
     * Remove the ISFSYSNAME setting. All requests using this
     * ISFRequestSettings will not have the ISFSYSNAME option specified.
     */
    public final void removeISFSysName() {
        settingsMap_.remove(SettingsKey.ISFSYSNAME);
    }

    /**
     * Remove the ISFTIMEOUT setting. All requests using this
     * ISFRequestSettings will not have the ISFTIMEOUT option specified.
     */
    public final void removeISFTimeout() {
        settingsMap_.remove(SettingsKey.ISFTIMEOUT);
    }

    /**
     * Remove the ISFTRACE setting. All requests using this
     * ISFRequestSettings will not have the ISFTRACE option specified.
     */
    public final void removeISFTrace() {
        settingsMap_.remove(SettingsKey.ISFTRACE);
    }

    /**
     * Remove the ISFTRMASK setting. All requests using this
     * ISFRequestSettings will not have the ISFTRMASK option specified.
     */
    public final void removeISFTrMask() {
        settingsMap_.remove(SettingsKey.ISFTRMASK);
    }


    // Reset this ISFRequestSettings
    /**
     * Clears all settings from this ISFRequestSettings.
     */
    @Override
    public final void reset() {
        trc.entering(CNAME, "reset");
        // This clears every kind of setting, including the local response settings. A trace option
        // from a system property is added again on the next build.
        settingsMap_.clear();
        trc.exiting(CNAME, "reset");
    }

    /**
     * Creates a string of the invocation settings of this
     * ISFRequestSettings, each given as name and value separated by a blank.
     * 
     * @return the settings string.
     * @see #toSettingsString()
     */
    @Override
    public final String toInvocationString() {
        // No host-command filter is applied, so every invocation key is listed in blank-separated
        // form without quoting.
        return buildSettingsString(SettingsType.INVOCATION, false);
    }

    /**
     * Creates a string of the invocation settings of this
     * ISFRequestSettings that apply to the given host command.
     * 
     * @param hostCommand the type of command.
     * @return the settings string.
     * @see #toSettingsString()
     */
    @Override
    public final String toInvocationString(Enum<HostCommand> hostCommand) {
        // Only invocation keys whose host-command set contains the given command are listed. For
        // example, WTOR appears only for ISFLOG.
        return buildSettingsString(SettingsType.INVOCATION, false, hostCommand);
    }

    /**
     * Creates a string of the option settings of this ISFRequestSettings.
     * 
     * @return the settings string.
     */
    @Override
    public final String toOptionsString() {
        // Options such as ISFSERVER and ISFJESNAME are written as NAME=quoted value.
        return buildSettingsString(SettingsType.OPTIONS, true);
    }

    /**
     * Creates a string of the general settings of this ISFRequestSettings.
     * 
     * @return the settings string.
     */
    @Override
    public final String toSettingsString() {
        // General settings are written as NAME=quoted value.
        return buildSettingsString(SettingsType.SETTINGS, true);
    }

    /**
     * Creates a string of the native settings of this ISFRequestSettings.
     * 
     * @return the settings string.
     */
    @Override
    public final String toNativeString() {
        return buildSettingsString(SettingsType.NATIVE, true);
    }

    /**
     * Creates a string of the local settings of this ISFRequestSettings.
     * 
     * @return the settings string.
     */
    public final String toLocalString() {
        // Local settings are the RESPONSE* keys, written as NAME=quoted value.
        return buildSettingsString(SettingsType.LOCAL, true);
    }

    /**
     * Creates a string of the general, option and local settings of this
     * ISFRequestSettings, separated by blanks.
     * 
     * @return the settings string.
     * @see #toInvocationString()
     */
    @Override
    public final String toString() {
        // Invocation and native settings are not part of this string.
        final StringBuilder retval = new StringBuilder();
        retval.append(toSettingsString());
        retval.append(" ");
        retval.append(toOptionsString());
        retval.append(" ");
        retval.append(toLocalString());
        // Each part is trimmed on its own, but an empty part still leaves its separator blanks in
        // place. Only the ends are trimmed afterwards, so settings "A", no options and local "B"
        // give "A  B". Each of the three parts goes through buildSettingsString, so trace settings
        // may be added here too.
        return retval.toString().trim();
    }

    //private helper methods
    private void add(SettingsKey key, int value) {
        // The level check avoids building the trace call when FINER tracing is off.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "add(int)", value);
        }
        // Integers are stored in decimal text, so the response getters can turn them back with
        // Integer.parseInt.
        add(key, Integer.toString(value));
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "add(int)");
        }
    }

    private void add(SettingsKey key, String value) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "add", new Object[] { key, value });
        }
        // A null key is ignored. A null value is stored, and it is later written as a blank.
        if (key != null) {
            settingsMap_.put(key, value);
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "add");
        }
    }

    private String buildSettingsString(SettingsType type, boolean isEncodedString) {
        // Building a string also changes this object. When SDSF tracing was requested at class
        // load, every call stores ISFTRMASK=ALL and ISFTRACE=ON, replacing any values the caller
        // set. Those entries stay in the map until they are removed or reset() is called.
        if (getSDSFTraceOpt()) {
            // enable tracing
            addISFTrMask(TRACE_MASK_ALL);
            addISFTrace(TRACE_ON);
            // allocate the isftrace file to sysout
            try {
                // The trace file allocation is attempted again on every build while tracing is on.
                // The "reuse" keyword lets a repeated allocation of the same ddname succeed. The
                // sysout class comes from the system property and is read fresh on each call.
                ZFile.bpxwdyn("alloc fi(isftrace) sysout("
                        + getSDSFTraceClass() + ") reuse msg(2)");
            } catch (RcException e) {
                // A failed allocation is only logged at FINER and never rethrown, so the settings
                // string is still built and returned even without a trace file.
                if (trc.isLoggable(Level.FINER)) {
                    trc.logp(Level.FINER, CNAME, "buildSettingsString",
                            "bpxwdyn failed", e);
                }
            }
        }
        // The security trace option was fixed at class load. When it is set, it overwrites any
        // ISFSECTRACE value the caller added, on every build.
        Options sdsfSecTraceOpt = getSDSFSecTraceOpt();
        if (sdsfSecTraceOpt != null) {
            // Only the three values that obtainSDSFSecTraceOpt can return are handled. Any other
            // constant of Options adds nothing.
            switch (sdsfSecTraceOpt) {
                case WTP:
                    addISFSecTrace(Options.WTP);
                    break;
                case ULOG:
                    addISFSecTrace(Options.ULOG);
                    break;
                case ON:
                    addISFSecTrace(Options.ON);
                    break;
            }
        }
        // A null command type turns off host-command filtering, so every key of the requested type
        // is included.
        return buildSettingsString(type, isEncodedString, null);
    }
    
    private String buildSettingsString(SettingsType type, boolean isEncodedString,
            Enum<HostCommand> commandType) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "buildSettingsString",
                    new Object[] { type, commandType });
        }
        final StringBuilder retval = new StringBuilder();
        // An EnumMap iterates in the declaration order of SettingsKey, not in the order settings
        // were added. The order of names in the built string therefore follows the enum, and
        // reordering the enum constants changes every generated string.
        for (final Entry<SettingsKey, String> entry : settingsMap_.entrySet()) {
            final SettingsKey key = entry.getKey();
            // A key is emitted only when its type matches. The host-command test only narrows
            // INVOCATION keys, because keys of every other type were built with all host commands.
            if (key.getType().equals(type)
                    && (commandType == null || key.getHostCommandSet()
                            .contains(commandType))) {
                String value = entry.getValue();
                // Flag settings are stored as a blank, and SSTYPEJES2 is stored as an empty
                // string. Null or empty values are written as a single blank, so the name is
                // always followed by some value.
                if (value == null || value.length() == 0) {
                    value = " ";
                }
                // The separator goes only between entries, so an empty selection yields an empty
                // string.
                if (retval.length() > 0) {
                    retval.append(" ");
                }
                retval.append(key.toString());
                // Encoded form is NAME=value with the value passed through ISFUtil.encloseQuotes.
                // Invocation form is NAME, a blank, then the raw value.
                if (isEncodedString) {
                    retval.append("=");
                    retval.append(ISFUtil.encloseQuotes(value));
                } else {
                    // This is an invocation string
                    retval.append(" ");
                    retval.append(value);
                }
            }
        }
        // Trimming drops the trailing blank left by a flag at the end. For example, ALTERNATE and
        // WAIT together give "ALTERNATE   WAIT": each flag contributes its name, a blank and a
        // blank value, and the entries are joined by one more blank.
        final String strVal = retval.toString().trim();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "buildSettingsString", strVal);
        }
        return strVal;
    }
    
    
    /*
     * Returns whether SDSF tracing was requested through the system property
     * read during static initialization.
     */
    private static boolean getSDSFTraceOpt() {
        // This returns the value cached when the class was loaded, so the property is not read
        // again.
        return SDSF_TRACE_OPT;
    }

    private static boolean isSDSFTraceOpt() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "isSDSFTraceOpt");
        }
        boolean traceOpt = false;
        String trcOpt = System.getProperty(SDSF_TRACE_PROPERTY_NAME);
        // Logger.log checks the level itself, so this line needs no isLoggable guard.
        trc.log(Level.FINER, "trace property {0}={1}", new Object[]{SDSF_TRACE_PROPERTY_NAME, trcOpt});
        // Only "true", in any case, turns tracing on. A missing property or any other text leaves
        // it off.
        if ("true".equalsIgnoreCase(trcOpt)) {
            traceOpt = true;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "isSDSFTraceOpt", traceOpt);
        }
        return traceOpt;
    }
    
    /*
     * Returns the sysout class for the trace file, taken from the system
     * property when it is a single character.
     */
    private static String getSDSFTraceClass() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getSDSFTraceClass");
        }
        // set default
        String traceClass = DEFAULT_TRACE_CLASS;
        String trcClass = System
                .getProperty(SDSF_TRACECLASS_PROPERTY_NAME);
        trc.log(Level.FINER, "trace class property {0}={1}", new Object[]{SDSF_TRACECLASS_PROPERTY_NAME, trcClass});
        if (trcClass != null) {
            // only a single-character class is accepted
            if (trcClass.length() == 1) {
                traceClass = trcClass;
            }
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getSDSFTraceClass", traceClass);
        }
        return traceClass;
    }
    
    
    private static ISFSecTraceConstants.Options getSDSFSecTraceOpt() {
        // This returns the cached value, which is null when no valid option was given.
        return SDSF_SECTRACE_OPT;
    }
    
    private static ISFSecTraceConstants.Options obtainSDSFSecTraceOpt() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "obtainSDSFSecTraceOpt");
        }
        ISFSecTraceConstants.Options secTraceOpt;
        String secTraceOptStr = System.getProperty(SDSF_SECTRACE_PROPERTY_NAME);
        trc.log(Level.FINER, "trace property {0}={1}", new Object[]{SDSF_SECTRACE_PROPERTY_NAME, secTraceOptStr});
        // Matching ignores case. An unmatched or missing property yields null.
        if (Options.WTP.toString().equalsIgnoreCase(secTraceOptStr)) {
            secTraceOpt = Options.WTP;
        }
        else if (Options.ON.toString().equalsIgnoreCase(secTraceOptStr)) {
            secTraceOpt = Options.ON;
        }
        else if (Options.ULOG.toString().equalsIgnoreCase(secTraceOptStr)) {
            secTraceOpt = Options.ULOG;
        }
        else {
            secTraceOpt = null;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "obtainSDSFSecTraceOpt", secTraceOpt);
        }
        return secTraceOpt;
    }
}
