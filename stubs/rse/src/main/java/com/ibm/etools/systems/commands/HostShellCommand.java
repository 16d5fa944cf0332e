// Stand-in for the host IDE's remote-systems framework: a command run in a remote shell, with its
// lines of output and its exit status, once it has ended.
package com.ibm.etools.systems.commands;

import com.ibm.etools.systems.subsystems.IRemoteCommand;
import com.ibm.etools.systems.subsystems.IRemoteOutput;
import java.util.List;

public class HostShellCommand implements IRemoteCommand {
    private final String command;
    private final Object[] output;
    private final int exitStatus;

    public HostShellCommand(String command, List<String> lines, int exitStatus) {
        this.command = command;
        this.exitStatus = exitStatus;
        output = new Object[lines.size()];
        for (int i = 0; i < output.length; i++) {
            output[i] = new Line(lines.get(i));
        }
    }

    public String getCommand() {
        return command;
    }

    public int getExitStatus() {
        return exitStatus;
    }

    /** The lines of output, each an IRemoteOutput. */
    public Object[] listOutput() {
        return output.clone();
    }

    /** A line of output. */
    public static class Line implements IRemoteOutput {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public String toString() {
            return text;
        }
    }
}
