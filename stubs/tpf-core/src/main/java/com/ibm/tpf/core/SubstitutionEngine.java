// Stand-in for the host IDE's toolkit: the engine that puts values in place of the
// substitution variables (&NAME) of a command. A variable runs from '&' up to the next '&'
// (which closes it and is dropped), blank or quote; subclasses give the values in findValue.
package com.ibm.tpf.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;

public class SubstitutionEngine {
    public SubstitutionEngine() {
    }

    /**
     * Returns the string with every variable replaced by its value, or null if a variable has no
     * value. Only the resources removeInvalidResources keeps are offered to findValue.
     */
    public String parse(String string, StructuredSelection selection, Action actionItem) {
        if (string == null) {
            return null;
        }
        StructuredSelection valid = selection == null ? null : removeInvalidResources(selection.toList());
        StringBuffer result = new StringBuffer();
        int i = 0;
        while (i < string.length()) {
            char ch = string.charAt(i);
            if (ch != '&') {
                result.append(ch);
                i++;
                continue;
            }
            int end = i + 1;
            while (end < string.length() && " \t&'\"".indexOf(string.charAt(end)) < 0) {
                end++;
            }
            String value = findValue(string.substring(i + 1, end), valid, actionItem);
            if (value == null) {
                return null;
            }
            result.append(value);
            i = (end < string.length() && string.charAt(end) == '&') ? end + 1 : end;
        }
        return result.toString();
    }

    protected String findValue(String var, StructuredSelection selection, Action actionItem) {
        return null;
    }

    protected StructuredSelection removeInvalidResources(List selection) {
        return new StructuredSelection(selection);
    }

    public ActionEnvironmentInfo getActionEnvInfo(String hostName, String userID) {
        return new ActionEnvironmentInfo();
    }

    /**
     * The directory the toolkit is installed in: the working directory here.
     */
    public String getInstallDirectory() {
        return System.getProperty("user.dir");
    }

    /**
     * Resolves "&FILE:NAME" (NAME an environment variable) to the file name the variable holds,
     * or null if it holds none.
     */
    public String resolveEnvVariable(String variable) {
        int colon = variable.indexOf(':');
        return colon < 0 ? null : System.getenv(variable.substring(colon + 1));
    }

    /**
     * Returns the lines of the file joined: each as pre "line" when pre is given, else each
     * followed by the delimiter; null if the file can't be read.
     */
    public String getFileContents(String fileName, String pre, String delimiter) {
        StringBuffer buffer = new StringBuffer();
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileName));
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    line = line.trim();
                    if (line.length() == 0) {
                        continue;
                    }
                    if (pre == null) {
                        buffer.append(line).append(delimiter);
                    } else {
                        buffer.append(pre).append(" \"").append(line).append("\" ");
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
        return buffer.toString();
    }
}
