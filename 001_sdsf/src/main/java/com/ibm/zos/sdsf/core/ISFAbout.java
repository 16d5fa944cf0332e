package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFController;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.ras.ISFBuild;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>ISFAbout provides levels and status on the SDSF product.</p>
 * <p>It gathers information from various sources to report on
 * version levels and status within one report.</p>
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public final class ISFAbout {

    /** length of separator line */
    private static final int SEPARATOR_LINELEN = 80;

    /** separator line */
    private static final String SEPARATOR_LINE = ISFUtil.repeat("-", SEPARATOR_LINELEN);

    /** response msgid to parse for results */
    private static final String RESPONSE_MSGID = "ISF444I";

    /** line.separator system property, values can be: newline, CR/LF */
    private static final String LINE_SEPARATOR_PROPERTY = "line.separator";

    /** package name for tracing */
    private static final String PNAME = ISFAbout.class.getPackage().getName();

    /** class name for tracing */
    private static final String CNAME = ISFAbout.class.getName();

    /** trace log */
    private static final Logger trc = Logger.getLogger(PNAME);

    /** National Language Support */
    private static final ISFJNLS nls = new ISFJNLS();

    /** command was unsuccessful and should not continue */
    private boolean fail_;

    /** input argument parser */
    private ArgumentParser parser_;

    /** report output writer */
    private PrintWriter reportWriter_;

    /**
     * Instances should be created through the {@link #main main} method only.
     */
    private ISFAbout()
    {
    }

    /**
     * true if operation should not continue, false otherwise
     * @return fail flag status, default is false
     */
    private boolean isFail()
    {
        return fail_;
    }

    /**
     * set fail flag
     * @param failed true if operation should stop
     */
    private void setFail(final boolean failed)
    {
        fail_ = failed;
    }

    /**
     * reporting order
     */
    private void doReport()
    {
        // The header must run first because it creates reportWriter_; any writeLine before it
        // would dereference a null writer.
        doReportHeader();
        doProductInfo();
        doJVMReleaseProperties();
        doAllSystemProperties();
        processWhoCommand();
        processQueryAuthCommand();
        processQueryFilterCommand();
        processNativeLevel();
        // The module section appears only when -m was given. By then verifyArgsFormat has already
        // required a non-empty value for it.
        if (parser_.hasOption(MainOptions.MODULE.getOptionsName())) processQueryModuleCommand();
        // The trailer closes the report writer, so nothing may write to the report after this
        // call.
        doReportTrailer();
    }

    /**
     * report on product information
     */
    private void doProductInfo()
    {
        doNewSection(nls.getText("txt.product_information"));
        // These product values are fixed text. Only the build ID is read at run time.
        writeLine(String.format(nls.getText("txt.product_name") + " %s", "z/OS V2R4 SDSF"));
        writeLine(String.format(nls.getText("txt.product_fmid") + " %s", "HQX77C0"));
        writeLine(String.format(nls.getText("txt.product_number") + " %s", "5650-ZOS"));
        writeLine(String.format(nls.getText("txt.product_compid") + " %s", "566548801"));
        writeLine(String.format(nls.getText("txt.build_id") + " %s", new ISFBuild().getBuildID()));
    }

    /**
     * report on the JVM and its release property values
     */
    private void doJVMReleaseProperties()
    {
        trc.entering(CNAME, "doJVMReleaseProperties");
        doNewSection(nls.getText("txt.java_environment"));
        writeLine(String.format(nls.getText("txt.java_version") + " %s", System.getProperty("java.version")));
        writeLine(String.format(nls.getText("txt.java_vm_name") + " %s", System.getProperty("java.vm.name")));
        writeLine(String.format(nls.getText("txt.java_library_path") + " %s", System.getProperty("java.library.path")));
        writeLine(String.format(nls.getText("txt.java_addressing_mode") + " %s", System.getProperty("com.ibm.vm.bitmode")));
        trc.exiting(CNAME, "doJVMReleaseProperties");
    }

    /**
     * report on all system properties and their values, which can include
     * various JVM release properties
     */
    private void doAllSystemProperties()
    {
        trc.entering(CNAME, "doAllSystemProperties");
        doNewSection(nls.getText("txt.system_properties"));
        Properties systemProperties = System.getProperties();
        Enumeration systemEnum = systemProperties.keys();
        // load all of the properties names
        List keys = new ArrayList(systemProperties.size());
        while (systemEnum.hasMoreElements())
        {
            // This assumes every property key is a String. A non-String key would throw
            // ClassCastException here.
            keys.add((String)systemEnum.nextElement());
        }
        // sort the properties names
        Collections.sort(keys);
        // write out the properties names and their values
        String[] values;
        for (String key : (List<String>)keys)
        {
            if (LINE_SEPARATOR_PROPERTY.equalsIgnoreCase(key))
            {
                // use byte values and shorten display for this property value
                values = new String[2];
                values[0] = key;
                // The separator is shown as byte values because its raw characters would only
                // produce blank output. For example, "\n" prints as [10] and CR/LF as [13, 10].
                // getBytes uses the default charset.
                byte[] bytevalue = ((String)systemProperties.get(LINE_SEPARATOR_PROPERTY)).getBytes();
                values[1] = Arrays.toString(bytevalue);
                writeLine(String.format("%s=%s", (Object[])values));
            }
            else
            {
                writeLine(String.format("%s=%s", key, systemProperties.get(key)));
            }
        }
        trc.exiting(CNAME, "doAllSystemProperties");
    }

    /**
     * issue who command and process the results
     */
    private void processWhoCommand()
    {
        trc.entering(CNAME, "processWhoCommand");
        doNewSection(nls.getText("txt.sdsf_environment"));
        ISFRunner runner = new ISFRunner();
        int rc = runner.who();
        // The full runner state is traced before its results are read, so a failing request can be
        // diagnosed from the trace.
        trc.logp(Level.FINEST, CNAME, "processWhoCommand", runner.toString());
        List<String> messages = runner.getRequestResults().getMessageList();
        // Only a zero return code is treated as success. Anything else prints the raw messages
        // instead of the parsed values.
        if (rc == 0)
        {
            // fill map with the results from who command
            Map<String, String> messageMap = buildMessageMap(messages);
            // and write it out
            writeLine(getResponseValue(nls.getText("txt.sdsf_level"), "SDSF", messageMap));
            writeLine(getResponseValue(nls.getText("txt.mvs_level"), "MVS", messageMap));
            writeLine(getResponseValue(nls.getText("txt.system_name"), "SYSNAME", messageMap));
            writeLine(getResponseValue(nls.getText("txt.sysplex_name"), "SYSPLEX", messageMap));
            // The blank line separates the system fields from the JES fields within the same
            // section.
            writeLine(" ");
            writeLine(getResponseValue(nls.getText("txt.jes_level"), "JES", messageMap));
            writeLine(getResponseValue(nls.getText("txt.jes_type"), "JESTYPE", messageMap));
            writeLine(getResponseValue(nls.getText("txt.jes_name"), "JESNAME", messageMap));
            writeLine(getResponseValue(nls.getText("txt.jes_member"), "MEMBER", messageMap));
            doNewSection(nls.getText("txt.sdsf_user_information"));
            writeLine(getResponseValue(nls.getText("txt.userid"), "USERID", messageMap));
            writeLine(getResponseValue(nls.getText("txt.group_index"), "GRPINDEX", messageMap));
            writeLine(getResponseValue(nls.getText("txt.group_name"), "GRPNAME", messageMap));
            writeLine(getResponseValue(nls.getText("txt.jobid"), "JOBID", messageMap));
        }
        else
        {
            writeLine(nls.getText("txt.unable_to_retrieve_info"));
            writeMessages(messages);
        }
        trc.exiting(CNAME, "processWhoCommand");
    }

    /**
     * issue QueryAuth command and process the results
     */
    private void processQueryAuthCommand()
    {
        trc.entering(CNAME, "processQueryAuthCommand");
        doNewSection(nls.getText("txt.sdsf_auth_commands"));
        ISFRunner runner = new ISFRunner();
        int rc = runner.queryAuth();
        trc.logp(Level.FINEST, CNAME, "processQueryAuthCommand", runner.toString());
        List<String> messages = runner.getRequestResults().getMessageList();
        if (rc == 0)
        {
            // write out the results from queryauth command
            int indexISFXXXI;
            for (String message : messages)
            {
                // Any message containing the response ID is kept. The substring below strips the
                // ID's length from the front, so it assumes the ID starts the line. For example,
                // "ISF444I USERID=ABC" becomes "USERID=ABC".
                indexISFXXXI = message.indexOf(RESPONSE_MSGID);
                if (indexISFXXXI >= 0)
                {
                    writeLine(message.substring(RESPONSE_MSGID.length()).trim());
                }
            }
        }
        else
        {
            writeLine(nls.getText("txt.unable_to_query_auth"));
            writeMessages(messages);
        }
        trc.exiting(CNAME, "processQueryAuthCommand");
    }

    /**
     * issue queryfilter command and process the results
     */
    private void processQueryFilterCommand()
    {
        trc.entering(CNAME, "processQueryFilterCommand");
        doNewSection(nls.getText("txt.sdsf_default_filters"));
        ISFRunner runner = new ISFRunner();
        int rc = runner.queryFilter();
        trc.logp(Level.FINEST, CNAME, "processQueryFilterCommand", runner.toString());
        List<String> messages = runner.getRequestResults().getMessageList();
        if (rc == 0)
        {
            int indexISFXXXI;
            for (String message : messages)
            {
                indexISFXXXI = message.indexOf(RESPONSE_MSGID);
                if (indexISFXXXI >= 0)
                {
                    writeLine(message.substring(RESPONSE_MSGID.length()).trim());
                }
            }
        }
        else
        {
            writeLine(nls.getText("txt.unable_to_query_filter"));
            writeMessages(messages);
        }
        trc.exiting(CNAME, "processQueryFilterCommand");
    }

    /**
     * issue querymodule command and process the results
     */
    private void processQueryModuleCommand()
    {
        trc.entering(CNAME, "processQueryModuleCommand");
        doNewSection(nls.getText("txt.sdsf_module_levels"));
        String optionValue = parser_.getOptionValue(MainOptions.MODULE.getOptionsName());
        // An empty value skips the section body, leaving only its header.
        if (optionValue.length() > 0)
        {
            // "-m:A,B" yields "A" and "B". An empty entry such as the one in "A,,B" is still
            // queried, while trailing empty entries are dropped by split.
            String[] modulesArray = optionValue.split(",");
            // One runner is reused for every module. Its results are read right after each
            // queryModule call, before the next call replaces them.
            ISFRunner runner = new ISFRunner();
            int rc;
            int indexISFXXXI;
            boolean first = true;
            for (String module : modulesArray)
            {
                rc = runner.queryModule(module);
                trc.logp(Level.FINEST, CNAME, "processQueryModuleCommand", runner.toString());
                List<String> messages = runner.getRequestResults().getMessageList();
                // Modules after the first are separated by a blank line.
                if (!first) writeLine(" ");
                first = false;
                if (rc == 0)
                {
                    for (String message : messages)
                    {
                        indexISFXXXI = message.indexOf(RESPONSE_MSGID);
                        if (indexISFXXXI >= 0)
                        {
                            writeLine(message.substring(RESPONSE_MSGID.length()).trim());
                        }
                    }
                }
                else
                {
                    // A failed module does not stop the loop; the remaining modules are still
                    // queried.
                    writeLine(nls.getText("txt.unable_to_query_module", module));
                    writeMessages(messages);
                }
            } // end for
        }
        trc.exiting(CNAME, "processQueryModuleCommand");
    }

    /**
     * get and write out native library level
     */
    private void processNativeLevel()
    {
        trc.entering(CNAME, "processNativeLevel");
        doNewSection(nls.getText("txt.native_library_level"));
        ISFController controller = new ISFController();
        final String nativeLevel = controller.getNativeLevel();
        writeLine(nativeLevel);
        trc.exiting(CNAME, "processNativeLevel", nativeLevel);
    }

    /**
     * build a map of all message text and the results
     * @param messages list to walk
     * @return map of response values
     */
    private Map<String, String> buildMessageMap(final List<String> messages)
    {
        trc.entering(CNAME, "buildMessageMap");
        String key;
        String value;
        Map<String, String> name_value = new HashMap<String, String>(messages.size());
        int indexISFXXXI;
        String[] arrayOfNameEqualsValue;
        for (String message : messages)
        {
            indexISFXXXI = message.indexOf(RESPONSE_MSGID);
            if (indexISFXXXI >= 0)
            {
                // Splitting on "=" turns "ISF444I JESNAME=JES2" into key "JESNAME" and value
                // "JES2". The value is cut at a second "=", is not trimmed, and becomes " " when
                // there is no "=". If a key repeats, the last value wins.
                arrayOfNameEqualsValue = message.split("=");
                if (arrayOfNameEqualsValue.length > 0)
                {
                    // This assumes the response ID sits at index 0, as in the substring used by
                    // the query sections.
                    key = arrayOfNameEqualsValue[0].substring(RESPONSE_MSGID.length());
                    if (arrayOfNameEqualsValue.length > 1)
                    {
                        value = arrayOfNameEqualsValue[1];
                    }
                    else
                    {
                        value = " ";
                    }
                    name_value.put(key.trim(), value);
                }
            }
        }
        trc.exiting(CNAME, "buildMessageMap", name_value);
        return name_value;
    }

    /**
     * build the string for this value if the name is found in the map
     * @param name to write in string
     * @param key to search in map
     * @param messageMap to retrieve key/value pair
     * @return string built from name and value
     */
    private String getResponseValue(final String name,
            final String key,
            final Map<String, String> messageMap)
    {
        // The label is always followed by a space, even when the key was not found.
        StringBuffer sb = new StringBuffer(name);
        sb.append(" ");
        String value = messageMap.get(key);
        if (value != null)
        {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * report header
     */
    private void doReportHeader()
    {
        trc.entering(CNAME, "doReportHeader");
        // The writer wraps System.out, so the report goes to standard output while progress and
        // errors go to System.err.
        reportWriter_ = new PrintWriter(System.out);
        Calendar now = Calendar.getInstance();
        // %tc renders the current date and time in the default locale's full format.
        writeLine(String.format(nls.getText("txt.about_sdsf") + " %tc", now));
        trc.exiting(CNAME, "doReportHeader");
    }

    /**
     * report trailer
     */
    private void doReportTrailer()
    {
        trc.entering(CNAME, "doReportTrailer");
        doNewSection(" ");
        writeLine(nls.getText("txt.end_of_report"));
        // Closing this writer also closes System.out. The later progress message still works
        // because it goes to System.err.
        reportWriter_.flush();
        reportWriter_.close();
        trc.exiting(CNAME, "doReportTrailer");
    }

    /**
     * new section header
     * @param sectionName to record in report
     */
    private void doNewSection(final String sectionName)
    {
        // Printing NEWLINE with println yields the newline text itself plus a line end, which sets
        // the section off with blank space.
        writeLine(ISFConstants.NEWLINE);
        writeLine(sectionName);
        writeLine(SEPARATOR_LINE);
    }

    /**
     * prints out each string at a new line
     * @param messages to print out one per line
     */
    private void writeMessages(final List<String> messages)
    {
        for (String message : messages)
        {
            writeLine(message);
        }
    }

    /**
     * prints out the string at a new line
     * @param line to print out
     */
    private void writeLine(final String line)
    {
        if (line != null)
        {
            reportWriter_.println(line);
        }
    }

    /**
     * program entry using command line arguments
     * @param args - command line arguments
     */
    public static void main(final String[] args)
    {
        // Status messages go to stderr so that stdout carries only the report.
        System.err.println(nls.getText("msg.starting"));
        ISFAbout instance = new ISFAbout();
        instance.processArgs(args);
        // When help is requested or the arguments are invalid, no report is produced, but the
        // completion message is still printed.
        if (!instance.isFail())
        {
            instance.doReport();
        }
        System.err.println(nls.getText("msg.completed"));
    }

    /**
     * use this to write out the usage message
     * @param errorStream stream for usage (System.err for errors, System.out for informational)
     */
    private static void usage(final PrintStream errorStream)
    {
        // The system line separator is printed with println, so each of these calls produces blank
        // space rather than a single line break.
        String NEWLINE = System.getProperty(LINE_SEPARATOR_PROPERTY);
        errorStream.println(NEWLINE);
        errorStream.println(nls.getText("txt.usage"));
        // the other arguments are ignored (not harmful but ignored).
        errorStream.println("" +
                "  java -jar /usr/include/java_classes/isfjcall.jar");
        errorStream.println("" +
                "      [-m:modules] [-help | -?]");
        errorStream.println(NEWLINE);
        errorStream.println(nls.getText("txt.options"));
        errorStream.println(NEWLINE);
        StringBuilder sb = new StringBuilder();
        sb.append("  [-m:modules]   ");
        sb.append(nls.getText("txt.modules_to_check"));
        errorStream.println(sb.toString());
        sb.setLength(0);
        sb.append("  [-help | -?]   ");
        sb.append(nls.getText("txt.display_this_usage_text"));
        errorStream.println(sb.toString());
    }

    // method for processing input arguments

    /**
     * Processing for command line options
     * @param args for reporting
     */
    private void processArgs(final String[] args)
    {
        trc.entering(CNAME, "processArgs", Arrays.toString(args));
        parser_ = new ArgumentParser(args);

        // Help takes precedence. It skips argument verification, and the fail flag keeps main from
        // running the report.
        if (parser_.hasHelpOption())
        {
            trc.logp(Level.FINEST, CNAME, "processArgs", "help requested");
            usage(System.err);
            setFail(true);
        }
        else
        {
            verifyArgs();
        }
        trc.exiting(CNAME, "processArgs");
    }

    /**
     * pre-processing checks for the arguments
     */
    private void verifyArgs()
    {
        trc.entering(CNAME, "verifyArgs");

        // Both checks always run before usage is shown, so every bad option is reported in one
        // pass.
        if (verifyArgsDefined())
        {
            setFail(true);
        }

        if (verifyArgsFormat())
        {
            setFail(true);
        }

        // Parameters that do not start with a dash are warned about and otherwise ignored; they
        // never cause a failure.
        if (parser_.hasParam())
        {
            trc.logp(Level.FINEST, CNAME, "verifyArgs", "parameters present");
            System.err.println(nls.getText("msg.parameters_ignored"));
        }

        if (isFail())
        {
            usage(System.err);
        }

        trc.exiting(CNAME, "verifyArgs", isFail());
    }

    /**
     * Each argument needs to be defined in the allowed set
     * @return true if there is an option not expected
     */
    private boolean verifyArgsDefined()
    {
        trc.entering(CNAME, "verifyArgsDefined");
        boolean fail = false;
        MainOptions[] arrayOfOptions = MainOptions.values();
        boolean optionDefined = false;

        // loop thru each parser arg and valid options to see if arg defined
        for (String parsedKey : parser_.keySet())
        {
            trc.logp(Level.FINEST, CNAME, "verifyArgsDefined", "parsedKey {0}", parsedKey);
            optionDefined = false;
            for (MainOptions options : arrayOfOptions)
            {
                // Parser keys are already lowercased with the default locale, so comparing them to
                // the lowercase option names is case-insensitive. For example, "-HELP" matches
                // "help".
                if (options.getOptionsName().equals(parsedKey.toLowerCase(Locale.getDefault())))
                {
                    optionDefined = true;
                    break;
                }
            }
            if (!optionDefined)
            {
                trc.logp(Level.FINEST, CNAME, "verifyArgsDefined", "unrecognized option {0}", parsedKey);
                System.err.println(nls.getText("msg.unrecognized_option", parsedKey));
                fail = true;
            }
        }
        trc.exiting(CNAME, "verifyArgsDefined");
        return fail;
    }

    /**
     * @return true if there is a problem with one of these options
     */
    private boolean verifyArgsFormat()
    {
        trc.entering(CNAME, "verifyArgsFormat");
        boolean fail = false;
        MainOptions[] arrayOfOptions = MainOptions.values();
        // ensure that each option is used correctly
        // fail only for bad keyword/switch combinations
        for (MainOptions options : arrayOfOptions)
        {
            if (parser_.hasOption(options.getOptionsName()))
            {
                if (options.isSwitch())
                {
                    // The value is never null here because hasOption is true. It is "" when the
                    // argument had no colon, so "-help:x" fails.
                    if (parser_.getOptionValue(options.getOptionsName()).length() > 0)
                    {
                        trc.logp(Level.FINEST, CNAME, "verifyArgsFormat", "option value not allowed {0}", options.getOptionsName());
                        System.err.println(nls.getText("msg.option_value_not_allowed", options.getOptionsName()));
                        fail = true;
                    }
                }
                else if (options.isKeyWord())
                {
                    // A keyword given without a colon value, such as "-m", fails this check.
                    if (parser_.getOptionValue(options.getOptionsName()).length() == 0)
                    {
                        trc.logp(Level.FINEST, CNAME, "verifyArgsFormat", "option value required {0}", options.getOptionsName());
                        System.err.println(nls.getText("msg.option_value_required", options.getOptionsName()));
                        fail = true;
                    }
                }
                // check if this option is obsolete
                if (!fail)
                {
                    if (options.isObsolete())
                    {
                        System.err.println(nls.getText("msg.option_is_obsolete", options.getOptionsName()));
                    }
                }
            }
        }
        trc.exiting(CNAME, "verifyArgsFormat");
        return fail;
    }



    // private class classes and enumerations

    /**
     * command line argument parser
     */
    private static final class ArgumentParser
    {
        /** map holding key/value pairs of arguments starting with single dash */
        private final Map<String, String> optionsMap_ = new HashMap<String, String>();

        /** list holding arguments not starting with single dash */
        private final List<String> optionsParmArray_ = new ArrayList<String>();

        /** current index into the parmArray */
        private int parmIndex_;

        /**
         * initialize the parser
         * @param args to parse into Option/Value or Parameters
         */
        private ArgumentParser(final String[] args)
        {
            if (args != null)
            {
                String oldVal;
                String argKey;
                String argValue;
                int indexOfColon;
                for (String arg : args)
                {
                    // trace the new arg
                    trc.log(Level.FINER, "arg {0}", arg);
                    // options start with a dash and may carry a value after a colon
                    if (arg.startsWith("-"))
                    {
                        indexOfColon = arg.indexOf(":");
                        // A colon at index 0 cannot occur because index 0 holds the dash. "-m:A,B"
                        // gives key "m" and value "A,B", and "-help" gives key "help" with value
                        // "". A lone "-" gives an empty key, which verifyArgsDefined then rejects.
                        if (indexOfColon > 0)
                        {
                            argKey = arg.substring(1, indexOfColon);
                        }
                        else
                        {
                            argKey = arg.substring(1);
                        }
                        if (indexOfColon > 0)
                        {
                            argValue = arg.substring(indexOfColon + 1);
                        }
                        else
                        {
                            argValue = "";
                        }

                        // save Option into the map
                        oldVal = optionsMap_.put(argKey.toLowerCase(Locale.getDefault()), argValue);
                        trc.log(Level.FINER, "key[{0}] value[{1}] prior[{2}]", new String[] {argKey, argValue, oldVal});
                    }
                    else
                    {
                        // save Parameter value into the list
                        optionsParmArray_.add(arg);
                        trc.log(Level.FINER, "parm[{0}]", arg);
                    }
                }
            }
        }

        /**
         * @param optionsName to verify
         * @return true if it was parsed
         */
        private boolean hasOption(final String optionsName)
        {
            // Lookups lowercase the name the same way the constructor does, so callers may pass
            // any case.
            return optionsMap_.containsKey(optionsName.toLowerCase(Locale.getDefault()));
        }

        /**
         * look for a help option value
         * @return true if help was in args
         */
        private boolean hasHelpOption()
        {
            return (hasOption(MainOptions.HELP.getOptionsName()) ||
                    hasOption(MainOptions.HELPALT.getOptionsName()));
        }

        /**
         * @param optionsName parsed from args
         * @return null if no value
         */
        private String getOptionValue(final String optionsName)
        {
            // This returns null only when the option was never given. A present option without a
            // colon maps to "".
            return optionsMap_.get(optionsName.toLowerCase(Locale.getDefault()));
        }

        /**
         * @return set of parsed keys/names
         */
        private Set<String> keySet()
        {
            return optionsMap_.keySet();
        }

        /**
         * @return next parameter value (non-single dash arguments)
         */
        private String nextParam()
        {
            String ret;
            // This returns null once every parameter has been consumed. Each call advances the
            // index by one.
            if (parmIndex_ < optionsParmArray_.size())
            {
                ret = optionsParmArray_.get(parmIndex_++);
            }
            else
            {
                ret = null;
            }
            return ret;
        }

        /**
         * @return true if there are parameter values
         * (false if only Options values)
         */
        private boolean hasParam()
        {
            return !optionsParmArray_.isEmpty();
        }
    }

    /**
     * main options enumerated and their properties
     */
    private enum MainOptions
    {

        /** single dash switch */
        APPEND("append", OptionsType.SWITCH, OptionsUse.OBSOLETE),
        /** single dash keyword */
        FILE("f", OptionsType.KEYWORD, OptionsUse.OBSOLETE),
        /** single dash switch */
        HELP("help", OptionsType.SWITCH, OptionsUse.NORMAL),
        /** single dash switch */
        HELPALT("?", OptionsType.SWITCH, OptionsUse.NORMAL),
        /** single dash keyword */
        MODULE("m", OptionsType.KEYWORD, OptionsUse.NORMAL);

        /** name of the option */
        private String optionsName_;

        /** type of the option, switch or keyword */
        private OptionsType optionsType_;

        /** use of the option, normal or obsolete */
        private OptionsUse optionsUse_;

        /**
         * constructor for enumeration
         * @param optionsName option name
         * @param optionsType single dash switch or keyword
         * @param optionsUse obsolete or normal
         */
        MainOptions(final String optionsName,
                final OptionsType optionsType,
                final OptionsUse optionsUse)
        {
            optionsName_ = optionsName;
            optionsType_ = optionsType;
            optionsUse_ = optionsUse;
        }

        /**
         * @return option name
         */
        String getOptionsName()
        {
            return optionsName_;
        }

        /**
         * @return true if option is a switch
         */
        private boolean isSwitch()
        {
            return (optionsType_ == OptionsType.SWITCH);
        }

        /**
         * @return true if option is a keyword
         */
        private boolean isKeyWord()
        {
            return (optionsType_ == OptionsType.KEYWORD);
        }

        /**
         * @return true if option is obsolete
         */
        private boolean isObsolete()
        {
            return (optionsUse_ == OptionsUse.OBSOLETE);
        }
    }

    /**
     * enumeration for option use
     */
    private enum OptionsUse
    {
        /** obsolete option  */
        OBSOLETE,
        /** normal operational option  */
        NORMAL
    }

    /**
     * enumeration for type of option
     */
    private enum OptionsType
    {
        /** single-dash switch  */
        SWITCH,
        /** single-dash keyword  */
        KEYWORD
    }
}
