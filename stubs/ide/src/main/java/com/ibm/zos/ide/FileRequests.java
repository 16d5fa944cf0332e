// Stand-in for the host IDE's user working with z/OS data sets: the new-connection wizard and the
// sign-on, the Remote Systems view expanding a filter and a PDS, the properties of a data set, and
// opening a member through its popup menu's Open With entries, editing and saving it in the editor.
// Each request goes through the plug-in's own classes as the runtime joins them (registry,
// subsystem factories, zOSFilesSubSystem, zOSFile adapter, zOSCreateEditActions, the edit actions,
// zOSEditableRemoteFile, zOSTempFileListener); nothing here talks to the host itself.
//
// Requests (names are upper-cased; "A.B" is a sequential data set, "PDS(MEM)" a member):
//   connect                 creates the z/OS connection in the registry (its subsystems come from
//                           the factories the plug-in registers) and signs the files subsystem on
//   list:<filter>           resolves a filter string of zOSFilesFilterString ("DSPAT",
//                           "PDSPAT;MEMPAT" or "DSPAT;PDSPAT;MEMPAT") and lists the members of
//                           each PDS found; each element as the view shows it through its
//                           adapter (text, type, whether its image loads)
//   properties:<name>       record format, record length, size and last change of a data set,
//                           member or PDS
//   open:<name>[,<entry>]   selects the data set or member, has its adapter fill the popup menu,
//                           prints the Open With entries ([x] checked), runs the entry of that
//                           label (default: the systems editor) and prints the editor's title and
//                           text
//   edit:<name>             open: with the systems editor; prints the local copy in the
//                           remote-edit project of the workspace
//   save:<name>=<text>      open: with the systems editor, replaces the text of the editor's
//   save:<name>=@<file>     document and saves through the editor; the plug-in's temp-file
//                           listener uploads it (a message it shows is printed and closed with
//                           OK); prints the host copy read back
// open, edit and save need the workbench's window (the launcher runs them in its workbench).
// Settings (system properties): zos.host.name (the connection's host name, default localhost),
// zos.ffs.port (the port of the host's file server; the launcher's startHost() sets it).
package com.ibm.zos.ide;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.core.ui.SystemMenuManager;
import com.ibm.etools.systems.core.ui.actions.SystemBaseAction;
import com.ibm.etools.systems.core.ui.view.ISystemViewElementAdapter;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.impl.IBMServerLauncherImpl;
import com.ibm.etools.systems.subsystems.ServerLaunchType;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;
import com.ibm.zos.systems.core.model.zOSFile;
import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;
import com.ibm.zos.systems.core.subsystems.zOSSystem;
import com.ibm.zos.systems.core.zOSEditableRemoteFile;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;

public final class FileRequests {
    public static final String PROFILE = "local";
    public static final String CONNECTION = "zos";

    public static final Requests.Request CONNECT = FileRequests::describe;
    public static final Requests.Request LIST = FileRequests::list;
    public static final Requests.Request PROPERTIES = FileRequests::properties;
    public static final Requests.Request OPEN = FileRequests::open;
    public static final Requests.Request EDIT = FileRequests::edit;
    public static final Requests.Request SAVE = FileRequests::save;

    /** The editor the framework opens remote files with (zOSEditableRemoteFile's default). */
    static final String SYSTEMS_EDITOR = "com.ibm.etools.systems.editor";
    /** The popup menu's group of the Open With entries. */
    static final String OPEN_WITH = "group.openwith";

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
                out.println("SEQ " + file.getName() + shown(file));
                continue;
            }
            out.println("PDS " + file.getName() + shown(file));
            // the view asks the element's adapter for its children
            IWorkbenchAdapter adapter = (IWorkbenchAdapter) file.getAdapter(IWorkbenchAdapter.class);
            Object[] children = adapter.getChildren(file);
            for (int j = 0; j < children.length; j++) {
                out.println("    " + file.getName() + "(" + ((zOSFile) children[j]).getName() + ")" + shown((zOSFile) children[j]));
            }
            members += children.length;
        }
        out.println(found.length + " data sets, " + members + " members");
        return 0;
    }

    /** What the view shows of the element through its adapter: text, type, whether its image loads. */
    private static String shown(zOSFile file) {
        ISystemViewElementAdapter adapter = (ISystemViewElementAdapter) file.getAdapter(ISystemViewElementAdapter.class);
        ImageDescriptor image = adapter.getImageDescriptor(file);
        return "  [" + adapter.getText(file) + ", " + adapter.getType(file) + ", image "
                + (image != null && image.getImageData() != null ? "loads" : "missing") + "]";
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

    static int open(String argument, PrintStream out) throws Exception {
        String[] parts = argument.split(",", 2);
        zOSFile file = editable(parts[0], out);
        SystemBaseAction entry = file == null ? null : entry(file, parts.length > 1 ? parts[1] : null, out);
        if (entry == null) {
            return 1;
        }
        IEditorPart editor = run(file, entry, out);
        if (editor instanceof ITextEditor) {
            out.println("editor " + editor.getTitle() + ":");
            out.print(document((ITextEditor) editor).get());
        }
        return 0;
    }

    static int edit(String name, PrintStream out) throws Exception {
        IEditorPart editor = openWith(name, out);
        if (editor == null) {
            return 1;
        }
        IFile local = ((IFileEditorInput) editor.getEditorInput()).getFile();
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
        ITextEditor editor = openWith(name, out);
        if (editor == null) {
            return 1;
        }
        IFile local = ((IFileEditorInput) editor.getEditorInput()).getFile();
        if (text.startsWith("@")) {
            text = new String(Files.readAllBytes(Paths.get(text.substring(1))), local.getCharset());
        } else if (!text.endsWith("\n")) {
            text += "\n";
        }
        // the user's typing and save: the editor writes the local copy, the workspace tells its
        // listeners, among them the plug-in's zOSTempFileListener, which uploads it; a message it
        // shows (the host did not get the edits) is read out and closed with OK
        final Display display = Display.getCurrent();
        Runnable answer = new Runnable() {
            public void run() {
                for (Shell shell : display.getShells()) {
                    if (shell.isVisible() && shell.getData() instanceof MessageDialog) {
                        out.println("message " + shell.getText() + ": " + labels(shell, new StringBuilder()).toString().trim());
                        PageRequests.press(shell, IDialogConstants.OK_LABEL);
                    }
                }
                display.timerExec(200, this);
            }
        };
        display.timerExec(200, answer);
        document(editor).set(text);
        editor.doSave(new NullProgressMonitor());
        display.timerExec(-1, answer);
        zOSFile file = find(files, name);
        File back = File.createTempFile("host", ".txt");
        files.copy(file, back.getPath());
        String host = new String(Files.readAllBytes(back.toPath()), StandardCharsets.ISO_8859_1);
        back.delete();
        boolean same = !editor.isDirty() && host.equals(text.replace("\r\n", "\n"));
        out.println("saved " + name.toUpperCase() + " (" + local.getLocation().toFile().length() + " bytes); host copy "
                + (same ? "updated" : "differs") + ", " + file.getLength() + " bytes on the host; stamp kept: "
                + local.getPersistentProperty(new QualifiedName("", "remote_file_modified_stamp")) + ":");
        out.print(host);
        return same ? 0 : 1;
    }

    /** The data set or member of the name, or null (printing why) when there is none. */
    private static zOSFile editable(String name, PrintStream out) throws Exception {
        zOSFile file = find(connect(), name);
        if (file == null || file.isPDS()) {
            out.println("not a data set or member: " + name);
            return null;
        }
        return file;
    }

    /** The open: of edit and save: the file in the systems editor; null if it can't be opened. */
    private static ITextEditor openWith(String name, PrintStream out) throws Exception {
        zOSFile file = editable(name, out);
        SystemBaseAction entry = file == null ? null : entry(file, null, out);
        return entry == null ? null : (ITextEditor) run(file, entry, out);
    }

    /**
     * Selects the file in the view, has its adapter fill the popup menu and prints the menu's Open
     * With entries (labels without their mnemonic '&'); answers the last entry of the given label
     * (null: the systems editor), else null.
     */
    private static SystemBaseAction entry(zOSFile file, String label, PrintStream out) {
        StructuredSelection selection = new StructuredSelection(file);
        MenuManager menu = new MenuManager();
        menu.add(new GroupMarker(OPEN_WITH));
        ISystemViewElementAdapter adapter = (ISystemViewElementAdapter) file.getAdapter(ISystemViewElementAdapter.class);
        adapter.addActions(new SystemMenuManager(menu), selection, SystemBasePlugin.getActiveWorkbenchShell(), OPEN_WITH);
        if (label == null || label.isEmpty()) {
            label = PlatformUI.getWorkbench().getEditorRegistry().findEditor(SYSTEMS_EDITOR).getLabel();
        }
        SystemBaseAction chosen = null;
        out.println("Open With " + file.getAbsolutePath() + ":");
        for (IContributionItem item : menu.getItems()) {
            if (item instanceof ActionContributionItem && ((ActionContributionItem) item).getAction().getText() != null) {
                // the view hands each of its actions the selection
                SystemBaseAction action = (SystemBaseAction) ((ActionContributionItem) item).getAction();
                action.setSelection(selection);
                String text = action.getText().replace("&", "");
                out.println("  [" + (action.isChecked() ? "x" : " ") + "] " + text);
                chosen = text.equals(label.replace("&", "")) ? action : chosen;
            }
        }
        if (chosen == null) {
            out.println("no entry " + label);
        }
        return chosen;
    }

    /**
     * Runs the Open With entry on the file, prints what it did, and answers the workbench's editor
     * on the local copy afterwards (null: none).
     */
    private static IEditorPart run(zOSFile file, SystemBaseAction entry, PrintStream out) throws Exception {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        IFile local = new zOSEditableRemoteFile(file).getLocalResource();
        long stamp = local.getModificationStamp();
        IEditorPart before = page.findEditor(new FileEditorInput(local));
        entry.run();
        IEditorPart editor = page.findEditor(new FileEditorInput(local));
        out.println(entry.getText().replace("&", "") + ": " + (editor == null ? "no editor in the workbench" : before == editor ? "found the open editor"
                : "opened an editor") + ", local copy " + (local.getModificationStamp() == stamp ? "unchanged" : "downloaded")
                + (local.isReadOnly() ? " (read-only)" : ""));
        return editor;
    }

    /** The texts of the labels in the composite, each after a blank. */
    private static StringBuilder labels(Composite parent, StringBuilder texts) {
        for (Control c : parent.getChildren()) {
            if (c instanceof Label) {
                texts.append(' ').append(((Label) c).getText());
            } else if (c instanceof Composite) {
                labels((Composite) c, texts);
            }
        }
        return texts;
    }

    private static IDocument document(ITextEditor editor) {
        return editor.getDocumentProvider().getDocument(editor.getEditorInput());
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
