// Stand-in for the host IDE's remote-systems framework: the helpers that run a command in a remote
// shell.
package com.ibm.etools.systems.commands;

import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.model.SystemRegistry;
import com.ibm.etools.systems.model.SystemResourceChangeEvent;
import com.ibm.etools.systems.subsystems.RemoteCmdSubSystem;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.swt.widgets.Shell;

public class RemoteCommandHelpers {
    /**
     * Runs the command in the remote shell of the command subsystem. The host here is the local
     * folder the system property zos.host.root names: the command runs in this machine's shell
     * (/bin/sh -c) in that folder's copy of path (root + path), with root/bin and that folder put
     * in front of PATH (so the host's programs can be scripts in root/bin). Each word of the
     * command that begins with '/', or is such a path in single quotes, and names a file or folder
     * under the root is replaced by its root + word form (quoted as the word was). The command
     * runs to its end; then the system registry gets the events of the command
     * (SystemResourceChangeEvent: its output, type 82, then finished, type 140).
     * Answers false, running nothing, if there is no root or no such folder under it.
     */
    public static boolean runUniversalCommand(Shell shell, String cmd, String path, RemoteCmdSubSystem cmdSubSystem) {
        String root = System.getProperty("zos.host.root");
        if (root == null || cmd == null) {
            return false;
        }
        File dir = new File(root, path == null ? "" : path);
        if (!dir.isDirectory()) {
            return false;
        }
        StringBuilder mapped = new StringBuilder();
        Matcher words = Pattern.compile("(?<=^|\\s)(?:'(/[^']*)'|/\\S*)").matcher(cmd);
        while (words.find()) {
            boolean quoted = words.group(1) != null;
            File file = new File(root, quoted ? words.group(1) : words.group());
            String local = quoted ? "'" + file.getPath() + "'" : file.getPath();
            words.appendReplacement(mapped, Matcher.quoteReplacement(file.exists() ? local : words.group()));
        }
        words.appendTail(mapped);
        List<String> lines = new ArrayList<String>();
        int status;
        try {
            ProcessBuilder builder = new ProcessBuilder("/bin/sh", "-c", mapped.toString());
            builder.directory(dir).redirectErrorStream(true);
            String pathVariable = builder.environment().get("PATH");
            builder.environment().put("PATH", new File(root, "bin").getPath() + File.pathSeparator + dir.getPath()
                    + (pathVariable == null ? "" : File.pathSeparator + pathVariable));
            Process process = builder.start();
            process.getOutputStream().close();
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
            status = process.waitFor();
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        HostShellCommand command = new HostShellCommand(cmd, lines, status);
        SystemRegistry registry = SystemPlugin.getTheSystemRegistry();
        registry.fireEvent(new SystemResourceChangeEvent(command, SystemResourceChangeEvent.EVENT_COMMAND_OUTPUT));
        registry.fireEvent(new SystemResourceChangeEvent(command, SystemResourceChangeEvent.EVENT_COMMAND_FINISHED));
        return true;
    }
}
