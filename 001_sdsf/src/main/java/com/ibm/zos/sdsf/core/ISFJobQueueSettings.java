package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Defines specific settings for requesting the Job Queue data.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFJobQueueSettings extends ISFSettings {

    private static final String PNAME = ISFJobQueueSettings.class.getPackage()
            .getName();
    private static final String CNAME = ISFJobQueueSettings.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    private ISFRequestSettings settings_;
    private final EnumMap<SettingsKey, String> settingsMap_ =
            new EnumMap<SettingsKey, String>(SettingsKey.class);

    /**
     * Enumerates the ISPF Settings keys supported by the Job Queue datasource.
     */
    private enum SettingsKey {
        JOBID, NOQPOS, RESPONSELIMIT
    }

    /**
     * Constructor of a ISFJobQueueSettings object.
     */
    public ISFJobQueueSettings() {
        super();
    }

    /**
     * Constructor of a ISFJobQueueSettings object.
     * 
     * @param settings
     *            the request settings the job queue settings are built from.
     */
    public ISFJobQueueSettings(ISFRequestSettings settings) {
        // settings_ is needed by toSettingsString(); an instance made with the no-argument
        // constructor leaves it null.
        settings_ = settings;
    }

    /**
     * Builds the ISPF Settings string for the Job Queue datasource.
     * 
     * @return the settings string.
     */
    @Override
    public final String toSettingsString() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "toSettingsString");
        }

        // The table is rebuilt from settings_ on every call, so the result follows the current
        // columns and filter; keys set on an earlier call stay unless reset() clears them.
        buildJobQueueSettings();
        String settingsStr = buildSettingsString();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "toSettingsString", settingsStr);
        }

        return settingsStr;
    }

    /**
     * Clears the settings table.
     */
    @Override
    public final void reset() {
        trc.entering(CNAME, "reset");

        settingsMap_.clear();

        trc.exiting(CNAME, "reset");

    }

    /**
     * Adds the NOQPOS setting to the settings table.
     * 
     * @param noQPos
     *            the NOQPOS setting value to add.
     */
    private void addNoQPos(boolean noQPos) {
        // Produces "TRUE" or "FALSE".
        add(SettingsKey.NOQPOS, Boolean.valueOf(noQPos).toString().toUpperCase());
    }

    /**
     * Adds the JOBID setting to the settings table.
     * 
     * @param jobId
     *            the JOBID setting value to add.
     */
    private void addJobId(String jobId) {
        add(SettingsKey.JOBID, jobId);
    }

    /**
     * Adds the RESPONSELIMIT setting to the settings table.
     * 
     * @param responseLimit
     *            the RESPONSELIMIT setting value to add.
     */
    private void addResponseLimit(int responseLimit) {
        add(SettingsKey.RESPONSELIMIT, Integer.toString(responseLimit));
    }

    /**
     * Adds a setting to the settings table.
     * 
     * @param key
     *            the setting key to add.
     * @param value
     *            the setting value to add.
     */
    private void add(SettingsKey key, String value) {
        if (trc.isLoggable(Level.FINER)) {
            Object[] args = {key, value};
            trc.entering(CNAME, "add", args);
        }

        // A null key is ignored, since an EnumMap does not accept null keys.
        if (key != null) {
            settingsMap_.put(key, value);
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "add");
        }
    }

    /**
     * Builds the Job Queue ISPF Settings string.
     * 
     * @return the settings as space separated KEY=value pairs.
     */
    private String buildSettingsString() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "buildSettingsString");
        }
        StringBuilder
                sb =
                        new StringBuilder();
        String value;
        SettingsKey key;
        // The EnumMap iterates in the enum's declared order, so the string always lists JOBID,
        // then NOQPOS, then RESPONSELIMIT, whatever the order of insertion.
        for (Map.Entry<SettingsKey, String> entry : settingsMap_.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            // An empty or null value is sent as a single blank so the pair still reads KEY=value
            // after quoting.
            if (value == null || value.length() == 0) {
                value = " ";
            }
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(key.toString());
            sb.append("=");
            sb.append(ISFUtil.encloseQuotes(value));
        }

        String settingsStr = sb.toString().trim();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "buildSettingsString", settingsStr);
        }
        return settingsStr;
    }

    /**
     * Builds the Job Queue specific ISPF Settings.
     */
    private void buildJobQueueSettings() {
        buildNoQPosSetting();
        buildJobIdSetting();
        buildRespLimitSetting();
    }

    /**
     * Builds the NOQPOS ISPF Settings value.
     */
    private void buildNoQPosSetting() {
        // Queue positions are suppressed only when the caller asked for columns and POS is not
        // among them.
        addNoQPos(!isPosColumnPresent(settings_.getISFCols()));
    }

    /**
     * Builds the RESPONSELIMIT ISPF Setting value.
     */
    private void buildRespLimitSetting() {
        int respLimit = settings_.getResponseLimit();
        // A response limit of 0 adds no RESPONSELIMIT key.
        if (respLimit != 0) {
            addResponseLimit(respLimit);
        }
    }

    /**
     * Builds the JOBID ISPF Setting value.
     */
    private void buildJobIdSetting() {
        String filterJobId = getFilterJobId(settings_.getISFFilter());
        // The JOBID setting is added only for a value that matches one of the job id forms;
        // anything else is left out and no JOBID key is sent.
        if (filterJobId.length() > 0 && isJobIdValid(filterJobId)) {
            addJobId(filterJobId);
        }
    }

    /**
     * Evaluates whether the POS column was specified within the columns data
     * member.
     * 
     * @param columns
     *            the columns data member string.
     * 
     * @return true if no columns were given or POS is among them.
     */
    private boolean isPosColumnPresent(String columns) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "isPosColumnPresent", columns);
        }
        boolean isPresent = false;
        // With no column list all columns are returned, so POS counts as present and NOQPOS
        // becomes FALSE.
        if (columns == null || columns.length() == 0) {
            isPresent = true;
        } else {
            // Word boundaries keep columns such as POSITION or XPOS from counting as POS; the
            // columns are upper-cased first, so "pos" also matches.
            final String posWordPattern = "\\bPOS\\b";
            Pattern pattern = null;
            Matcher matcher = null;

            pattern = Pattern.compile(posWordPattern);
            matcher = pattern.matcher(columns.toUpperCase());
            isPresent = matcher.find();
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "isPosColumnPresent", isPresent);
        }
        return isPresent;
    }

    /**
     * Extracts the JOBID filter terminating value from the filter datamember.
     * 
     * @param filter
     *            the filter datamember string.
     * 
     * @return the upper-cased job id, or an empty string if none was found.
     */
    private String getFilterJobId(String filter) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getFilterJobId", filter);
        }
        String jobId = "";
        if (filter != null) {
            // The split pattern is anchored at the start, so only a filter that begins with JOBID
            // EQ yields two parts; for " jobid eq j123" the second part trims to "J123".
            String[] jobStrArr = filter.toUpperCase().split("^[\\s]*JOBID[\\s]+EQ");
            if (jobStrArr.length == 2) {
                jobId = jobStrArr[1].trim();
            } else {
                // Fallback for a filter written as JOBID followed directly by the value, such as
                // "JOBID J123"; any other filter leaves the result empty.
                jobStrArr = filter.toUpperCase().split("^[\\s]*JOBID");
                if (jobStrArr.length == 2) {
                    jobId = jobStrArr[1].trim();
                }
            }
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getFilterJobId", jobId);
        }
        return jobId;
    }

    /**
     * Validates the filter specified JOBID.
     * 
     * @param jobId
     *            the filter specified JOBID
     * 
     * @return true if the JOBID has a valid long or short form.
     */
    private boolean isJobIdValid(String jobId) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "isJobIdValid", jobId);
        }
        boolean isValid = false;
        if (jobId != null && jobId.length() > 0) {
            // The long form is JOB, TSU or STC plus one to five digits, as in "JOB12345"; the
            // short form is J, T or S plus one to seven digits, as in "J1234567".
            final String jobIdLongPattern = "^((JOB|TSU|STC){1})[0-9]{1,5}$";
            final String jobIdShortPattern = "^[JTS]{1}[0-9]{1,7}$";
            final String jobIdPattern = jobIdLongPattern + "|"
                    + jobIdShortPattern;
            Pattern pattern = null;
            Matcher matcher = null;

            pattern = Pattern.compile(jobIdPattern);
            matcher = pattern.matcher(jobId);
            isValid = matcher.matches();
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "isJobIdValid", isValid);
        }
        return isValid;
    }

    /**
     * Overrides toString().
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Calls toSettingsString(), so printing this object also rebuilds the settings table.
        sb.append(toSettingsString());

        return sb.toString().trim();
    }

}
