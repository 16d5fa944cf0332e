// Stand-in for the host IDE's user working with z/OS data sets: the new-connection wizard and the
// sign-on, the Remote Systems view expanding a filter and a PDS, the properties of a data set, and
// opening a member for edit and saving it. Each request goes through the plug-in's own classes as
// the runtime joins them (registry, subsystem factories, zOSFilesSubSystem, zOSFile adapter,
// zOSEditableRemoteFile, zOSTempFileListener); nothing here talks to the host itself.
//
// Requests (names are upper-cased; "A.B" is a sequential data set, "PDS(MEM)" a member):
//   connect                 creates the z/OS connection in the registry (its subsystems come from
//                           the factories the plug-in registers) and signs the files subsystem on
//   list:<filter>           resolves a filter string of zOSFilesFilterString ("DSPAT",
//                           "PDSPAT;MEMPAT" or "DSPAT;PDSPAT;MEMPAT") and lists the members of
//                           each PDS found
//   properties:<name>       record format, record length, size and last change of a data set,
//                           member or PDS
//   edit:<name>             downloads into the remote-edit project of the workspace and prints the
//                           local copy
//   save:<name>=<text>      writes the local copy (edited first if it isn't yet), as the editor
//   save:<name>=@<file>     does on save; the plug-in's temp-file listener uploads it; prints the
//                           host copy read back
// Settings (system properties): zos.host.name (the connection's host name, default localhost),
// zos.ffs.port (the port of the host's file server; the launcher's startHost() sets it).
package com.ibm.zos.ide;

import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.impl.IBMServerLauncherImpl;
import com.ibm.etools.systems.subsystems.ServerLaunchType;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;
import com.ibm.zos.systems.core.model.zOSFile;
import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;
import com.ibm.zos.systems.core.subsystems.zOSSystem;
import com.ibm.zos.systems.core.zOSEditableRemoteFile;
import com.ibm.zos.systems.core.zOSTempFileListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.model.IWorkbenchAdapter;

public final class FileRequests {
    public static final String PROFILE = "local";
    public static final String CONNECTION = "zos";

    public static final Requests.Request CONNECT = FileRequests::describe;
    public static final Requests.Request LIST = FileRequests::list;
    public static final Requests.Request PROPERTIES = FileRequests::properties;
    public static final Requests.Request EDIT = FileRequests::edit;
    public static final Requests.Request SAVE = FileRequests::save;

    private static zOSFilesSubSystem files;

    private FileRequests() {
    }

    /**
     * The files subsystem of the z/OS connection: the first call creates the connection in the
     * registry, sets the subsystem's port and signs on, as a user does in the IDE.
     */
    static synchronized zOSFilesSubSystem connect() throws Exception {
        if (files != null) {
            return files;
        }
        int port = Integer.getInteger("zos.ffs.port", 0);
        if (port == 0) {
            throw new IllegalStateException("zos.ffs.port names no port: start the host's file server first"
                    + " (zos.host.root; the launcher does)");
        }
        SystemConnection connection = connection();
        SubSystem[] subsystems = SystemPlugin.getTheSystemRegistry().getSubSystems(connection);
        for (int i = 0; i < subsystems.length && files == null; i++) {
            if (subsystems[i] instanceof zOSFilesSubSystem) {
                zOSFilesSubSystem found = (zOSFilesSubSystem) subsystems[i];
                found.setPort(port);
                found.connect();
                files = found;
            }
        }
        if (files == null) {
            throw new IllegalStateException("no z/OS files subsystem was created for " + connection);
        }
        return files;
    }

    /**
     * The z/OS connection of the registry; the first call creates it, as the new-connection wizard
     * does (its subsystems come from the factories the plug-in registers).
     */
    static synchronized SystemConnection connection() throws Exception {
        for (SystemConnection c : SystemPlugin.getTheSystemRegistry().getSystemConnections()) {
            if ("z/OS".equals(c.getSystemType())) {
                return c;
            }
        }
        return SystemPlugin.getTheSystemRegistry().createSystemConnection(PROFILE, "z/OS", CONNECTION,
                System.getProperty("zos.host.name", "localhost"), "z/OS host stand-in",
                System.getProperty("user.name").toUpperCase());
    }

    /** Connects and shows the connection, its subsystems and the sign-on, as the registry has them. */
    static int describe(String argument, PrintStream out) throws Exception {
        zOSFilesSubSystem fs = connect();
        SystemConnection connection = fs.getSystemConnection();
        out.println("connection " + connection + " (" + connection.getSystemType() + ") to " + connection.getHostName());
        SubSystem[] subsystems = SystemPlugin.getTheSystemRegistry().getSubSystems(connection);
        for (int i = 0; i < subsystems.length; i++) {
            out.print("  subsystem " + subsystems[i].getName() + " (" + subsystems[i].getClass().getSimpleName() + ")");
            if (subsystems[i] == fs) {
                out.print(", port " + fs.getPort());
            }
            if (subsystems[i] instanceof UniversalFileSubSystemImpl) {
                // set by the plug-in's RSESystemModelChangeListener on the registry's model event
                IBMServerLauncherImpl launcher = (IBMServerLauncherImpl)
                        ((UniversalFileSubSystemImpl) subsystems[i]).getRemoteServerLauncher();
                out.print(", server " + launcher.getServerPath() + "/" + launcher.getServerScript() + ", daemon launch "
                        + (launcher.isEnabledServerLaunchType(ServerLaunchType.DAEMON_LITERAL) ? "enabled" : "disabled"));
            }
            out.println();
        }
        zOSSystem system = (zOSSystem) fs.getSystem();
        out.println("signed on as " + system.getUserInformation().getUserid() + " to "
                + system.getUserInformation().getHostname() + ": " + (fs.isConnected() ? "connected" : "not connected"));
        return 0;
    }

    static int list(String filter, PrintStream out) throws Exception {
        zOSFilesSubSystem fs = connect();
        Object[] found = fs.resolveFilterString(filter.toUpperCase(), (Shell) null);
        int members = 0;
        for (int i = 0; i < found.length; i++) {
            zOSFile file = (zOSFile) found[i];
            if (!file.isPDS()) {
                out.println("SEQ " + file.getName());
                continue;
            }
            out.println("PDS " + file.getName());
            // the view asks the element's adapter for its children
            IWorkbenchAdapter adapter = (IWorkbenchAdapter) file.getAdapter(IWorkbenchAdapter.class);
            Object[] children = adapter.getChildren(file);
            for (int j = 0; j < children.length; j++) {
                out.println("    " + file.getName() + "(" + ((zOSFile) children[j]).getName() + ")");
            }
            members += children.length;
        }
        out.println(found.length + " data sets, " + members + " members");
        return 0;
    }

    static int properties(String name, PrintStream out) throws Exception {
        zOSFile file = find(connect(), name);
        if (file == null) {
            out.println("not found: " + name);
            return 1;
        }
        out.println(name.toUpperCase() + ": " + (file.isPDS() ? "PDS" : file.getPDSParent() != null ? "member" : "sequential")
                + ", recfm " + file.getRecordFormat().trim() + ", lrecl " + file.getRecordLength() + ", size "
                + file.getLength() + ", last modified " + file.getLastModified().trim());
        return 0;
    }

    static int edit(String name, PrintStream out) throws Exception {
        zOSEditableRemoteFile edited = open(name, out);
        if (edited == null) {
            return 1;
        }
        IFile local = edited.getLocalResource();
        out.println("edit " + name.toUpperCase() + " -> " + local.getFullPath() + " (" + local.getLocation() + ")");
        out.print(read(local));
        return 0;
    }

    static int save(String argument, PrintStream out) throws Exception {
        int eq = argument.indexOf('=');
        if (eq < 0) {
            out.println("save:<name>=<text> or save:<name>=@<file>");
            return 1;
        }
        String name = argument.substring(0, eq);
        String text = argument.substring(eq + 1);
        byte[] content;
        if (text.startsWith("@")) {
            content = Files.readAllBytes(Paths.get(text.substring(1)));
        } else {
            content = (text.endsWith("\n") ? text : text + "\n").getBytes(StandardCharsets.ISO_8859_1);
        }
        zOSEditableRemoteFile edited = open(name, out);
        if (edited == null) {
            return 1;
        }
        // the editor's save: the workspace tells its listeners, among them the plug-in's
        // zOSTempFileListener, which uploads the local copy
        edited.getLocalResource().setContents(new ByteArrayInputStream(content), true, true, null);
        zOSFile file = find(files, name);
        File back = File.createTempFile("host", ".txt");
        files.copy(file, back.getPath());
        String host = new String(Files.readAllBytes(back.toPath()), StandardCharsets.ISO_8859_1);
        back.delete();
        boolean same = host.equals(new String(content, StandardCharsets.ISO_8859_1).replace("\r\n", "\n"));
        out.println("saved " + name.toUpperCase() + " (" + content.length + " bytes); host copy "
                + (same ? "updated" : "differs") + ", " + file.getLength() + " bytes on the host; stamp kept: "
                + edited.getLocalResource().getPersistentProperty(new QualifiedName("", "remote_file_modified_stamp")) + ":");
        out.print(host);
        return same ? 0 : 1;
    }

    /**
     * The edited file of a data set or member: downloaded into the remote-edit project, its
     * properties set and registered with the temp-file listener, as zOSEditableRemoteFile.open()
     * does, without the editor part, which needs the workbench window.
     */
    private static zOSEditableRemoteFile open(String name, PrintStream out) throws Exception {
        zOSFile file = find(connect(), name);
        if (file == null || file.isPDS()) {
            out.println("not a data set or member: " + name);
            return null;
        }
        zOSTempFileListener listener = zOSTempFileListener.getListener();
        zOSEditableRemoteFile edited = listener.getEditedFile(file);
        if (edited == null) {
            edited = new zOSEditableRemoteFile(file);
            edited.download((Shell) null);
            edited.setLocalResourceProperties();
            listener.registerEditedFile(edited);
        } else {
            edited.download((Shell) null);
        }
        return edited;
    }

    /** The zOSFile of "A.B" (sequential data set or PDS) or "PDS(MEM)", null if there is none. */
    static zOSFile find(zOSFilesSubSystem fs, String name) throws Exception {
        name = name.toUpperCase();
        int open = name.indexOf('(');
        if (open < 0) {
            zOSFile file = fs.getRemoteFileObject(name);
            if (file == null) {
                Object[] pds = fs.resolveFilterString(name + ";*", (Shell) null);
                file = pds.length == 1 ? (zOSFile) pds[0] : null;
            }
            return file;
        }
        String member = name.substring(open + 1, name.length() - 1);
        Object[] pds = fs.resolveFilterString(name.substring(0, open) + ";" + member, (Shell) null);
        return pds.length == 1 ? fs.getRemoteFileObject((zOSFile) pds[0], member) : null;
    }

    private static String read(IFile file) throws Exception {
        InputStream in = file.getContents(true);
        try {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } finally {
            in.close();
        }
    }
}
