// Stand-in for the host IDE's user: opens the plug-in's property pages and preference page as the
// IDE's Properties and Preferences dialogs do (a JFace PreferenceDialog holding the one page, a
// property page given its element), types values into the page's fields, presses OK; and runs
// AddToProjectAction on a selection of remote files. Requests:
//   page:<name>[,<field>=<value>...]   name: the last part of the page's id in plugin.xml (files,
//       commands, build, ussAssemble, ussCompile, preferences); field: a text field's label
//       (without ':') or a check box's text, value true/false for check boxes. Prints the fields
//       shown, and after OK "stored" or "error: <the page's error message>".
//   addtoproject:<project>[,<remote path>...]   selects the USS files, runs the action, types the
//       project into its dialog and presses OK (Cancel when no project is given).
// -Dide.seconds=<n> keeps a dialog open n more seconds (the user may work in it, OK stores);
// -Dide.screenshot=<png> saves a picture of the dialog as last shown.
// The element of a property page is the subsystem of the objectClass the page is registered on,
// of a z/OS connection in the system registry (made with its subsystems by the registry's
// factories when there is none yet).
package com.ibm.zos.ide;

import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

public final class PageRequests {
    private static final String PLUGIN = "com.ibm.zos.systems.core";

    private PageRequests() {
    }

    /** The preference dialog, with OK pressable from here; answers whether OK closed it. */
    static final class Dialog extends PreferenceDialog {
        Dialog(PreferenceManager manager) {
            super(null, manager);
        }

        boolean ok() {
            okPressed();
            return getShell() == null || getShell().isDisposed();
        }
    }

    public static int page(String argument, PrintStream out) throws Exception {
        String[] parts = (argument == null ? "" : argument).split(",");
        IConfigurationElement config = null;
        List<String> names = new ArrayList<String>();
        for (String point : new String[] { "org.eclipse.ui.propertyPages", "org.eclipse.ui.preferencePages" }) {
            for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(point)) {
                String id = e.getAttribute("id");
                if (PLUGIN.equals(e.getNamespace())) {
                    String name = id.substring(id.lastIndexOf('.') + 1);
                    names.add(name);
                    config = name.equalsIgnoreCase(parts[0]) ? e : config;
                }
            }
        }
        if (config == null) {
            out.println("No page " + parts[0] + "; pages: " + names);
            return 1;
        }
        IPreferencePage page = (IPreferencePage) config.createExecutableExtension("class");
        page.setTitle(config.getAttribute("name"));
        String title = "Preferences";
        if (page instanceof IWorkbenchPropertyPage) {
            SubSystem element = subsystem(config.getAttribute("objectClass"));
            ((IWorkbenchPropertyPage) page).setElement((IAdaptable) element);
            title = "Properties for " + element.getName();
        } else {
            ((IWorkbenchPreferencePage) page).init(null);
        }
        PreferenceManager manager = new PreferenceManager();
        manager.addToRoot(new PreferenceNode(config.getAttribute("id"), page));
        Dialog dialog = new Dialog(manager);
        dialog.setBlockOnOpen(false);
        dialog.create();
        dialog.getShell().setText(title);
        dialog.open();
        Shell shell = dialog.getShell();
        Map<String, Control> fields = fields(shell, new LinkedHashMap<String, Control>());
        out.println("Opened " + config.getAttribute("class") + " in " + title);
        print(fields, out);
        if (parts.length > 1) {
            for (int i = 1; i < parts.length; i++) {
                String key = parts[i].substring(0, parts[i].indexOf('='));
                Control field = fields.get(key);
                if (field == null) {
                    out.println("No field " + key);
                    dialog.close();
                    return 1;
                }
                type(field, parts[i].substring(key.length() + 1));
            }
            shoot(shell);
            boolean closed = dialog.ok();
            out.println(closed ? "stored" : "error: " + page.getErrorMessage());
        }
        linger(shell);
        shoot(shell);
        if (!shell.isDisposed()) {
            dialog.close();
        }
        return 0;
    }

    public static int addToProject(String argument, PrintStream out) throws Exception {
        String[] parts = (argument == null ? "" : argument).split(",");
        IObjectActionDelegate delegate = null;
        for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.popupMenus")) {
            for (IConfigurationElement a : e.getChildren("action")) {
                if ((PLUGIN + ".AddToProject").equals(a.getAttribute("id"))) {
                    delegate = (IObjectActionDelegate) a.createExecutableExtension("class");
                }
            }
        }
        UniversalFileSubSystemImpl files = (UniversalFileSubSystemImpl) subsystem(UniversalFileSubSystemImpl.class.getName());
        List<Object> selected = new ArrayList<Object>();
        for (int i = 1; i < parts.length; i++) {
            selected.add(files.getRemoteFileObject(parts[i]));
        }
        Action action = new Action() {
        };
        delegate.selectionChanged(action, new StructuredSelection(selected));
        final Display display = Display.getDefault();
        final String project = parts[0];
        final PrintStream printer = out;
        display.timerExec(200, new Runnable() {
            public void run() {
                for (Shell shell : display.getShells()) {
                    if (shell.isVisible() && "Add to Project".equals(shell.getText())) {
                        Map<String, Control> fields = fields(shell, new LinkedHashMap<String, Control>());
                        Combo combo = (Combo) fields.get("Select or enter Project to add to");
                        printer.println("Opened Add to Project on " + selected.size() + " file(s); projects: "
                                + String.join(", ", combo.getItems()));
                        combo.setText(project);
                        linger(shell);
                        shoot(shell);
                        press(shell, project.length() > 0 ? "OK" : "Cancel");
                    }
                }
            }
        });
        Workbench help = new Workbench();
        try {
            delegate.run(action);
        } finally {
            help.close();
        }
        return 0;
    }

    /**
     * The z/OS connection's subsystem of the given class: the subsystem the page's element is.
     */
    static SubSystem subsystem(String objectClass) throws Exception {
        Class<?> type = Platform.getBundle(PLUGIN).loadClass(objectClass);
        for (SubSystem s : SystemPlugin.getTheSystemRegistry().getSubSystems(FileRequests.connection())) {
            if (type.isInstance(s)) {
                return s;
            }
        }
        throw new IllegalStateException("No subsystem of class " + objectClass);
    }

    /** The text fields by their label, the check boxes and combos by their text, in order. */
    static Map<String, Control> fields(Composite parent, Map<String, Control> fields) {
        Control[] children = parent.getChildren();
        for (int i = 0; i < children.length; i++) {
            Control c = children[i];
            if ((c instanceof Text || c instanceof Combo) && i > 0 && children[i - 1] instanceof Label
                    && ((Label) children[i - 1]).getText().length() > 0) {
                fields.put(((Label) children[i - 1]).getText().replace("&", "").replaceAll(":$", ""), c);
            } else if (c instanceof Button && (c.getStyle() & SWT.CHECK) != 0) {
                fields.put(((Button) c).getText().replace("&", ""), c);
            } else if (c instanceof Composite) {
                fields(((Composite) c), fields);
            }
        }
        return fields;
    }

    /** Prints the text fields and the checked boxes (bringing each one's tab to the front). */
    static void print(Map<String, Control> fields, PrintStream out) {
        for (Map.Entry<String, Control> f : fields.entrySet()) {
            reveal(f.getValue());
            if (f.getValue() instanceof Text) {
                out.println("  " + f.getKey() + "=" + ((Text) f.getValue()).getText());
            } else if (f.getValue() instanceof Button && ((Button) f.getValue()).getSelection()) {
                out.println("  " + f.getKey() + "=true");
            }
        }
    }

    /** Brings the field's tab to the front, as clicking the tab does. */
    static void reveal(Control field) {
        for (Control c = field; c.getParent() != null; c = c.getParent()) {
            if (c.getParent() instanceof TabFolder) {
                TabFolder folder = (TabFolder) c.getParent();
                for (TabItem item : folder.getItems()) {
                    if (item.getControl() == c && folder.getSelection()[0] != item) {
                        // TabFolder.setSelection sends no Selection event, unlike a click on the
                        // tab, so the folder's Selection listeners are notified by hand as a click
                        // would notify them.
                        folder.setSelection(new TabItem[] { item });
                        Event e = new Event();
                        e.item = item;
                        folder.notifyListeners(SWT.Selection, e);
                    }
                }
            }
        }
    }

    /** Brings the field's tab to the front, then types the value. */
    static void type(Control field, String value) {
        reveal(field);
        if (field instanceof Text) {
            ((Text) field).setText(value);
        } else {
            ((Button) field).setSelection(Boolean.parseBoolean(value));
            // Button.setSelection sends no Selection event, unlike a click on the check box, so
            // the box's listeners run only through this notify.
            field.notifyListeners(SWT.Selection, new Event());
        }
    }

    /** Presses the button with the label, as a click does. */
    static boolean press(Composite parent, String label) {
        for (Control c : parent.getChildren()) {
            if (c instanceof Button && label.equals(((Button) c).getText())) {
                c.notifyListeners(SWT.Selection, new Event());
                return true;
            }
            if (c instanceof Composite && press((Composite) c, label)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the event loop until the shell closes or -Dide.seconds pass (at least a moment, to paint). */
    static void linger(Shell shell) {
        Display display = Display.getDefault();
        long end = System.currentTimeMillis() + 300 + 1000L * Integer.getInteger("ide.seconds", 0);
        while (!shell.isDisposed() && System.currentTimeMillis() < end) {
            if (!display.readAndDispatch()) {
                display.timerExec(50, new Runnable() {
                    public void run() {
                    }
                });
                display.sleep();
            }
        }
    }

    /** Saves the shell as it shows on the screen to -Dide.screenshot, if set and the shell is open. */
    static void shoot(Shell shell) {
        String file = System.getProperty("ide.screenshot");
        if (file == null || shell.isDisposed()) {
            return;
        }
        while (shell.getDisplay().readAndDispatch()) {
            continue;
        }
        Rectangle r = shell.getBounds();
        Image image = new Image(shell.getDisplay(), r.width, r.height);
        GC gc = new GC(shell.getDisplay());
        gc.copyArea(image, r.x, r.y);
        gc.dispose();
        ImageLoader loader = new ImageLoader();
        loader.data = new ImageData[] { image.getImageData() };
        loader.save(file, SWT.IMAGE_PNG);
        image.dispose();
    }

    /**
     * While AddToProjectDialog is open, PlatformUI answers a workbench object that is made but not
     * started (no window, no event loop of its own), for its help system only: the dialog
     * registers its help through WorkbenchHelp, which asks PlatformUI for the workbench.
     */
    static final class Workbench {
        private Field instance;

        Workbench() throws Exception {
            if (PlatformUI.isWorkbenchRunning()) {
                return;
            }
            Class<?> type = PlatformUI.class.getClassLoader().loadClass("org.eclipse.ui.internal.Workbench");
            Constructor<?> make = type.getDeclaredConstructor(Display.class, WorkbenchAdvisor.class);
            make.setAccessible(true);
            Object workbench = make.newInstance(Display.getDefault(), new WorkbenchAdvisor() {
                public String getInitialWindowPerspectiveId() {
                    return null;
                }
            });
            Field running = type.getDeclaredField("runEventLoop");
            running.setAccessible(true);
            running.setBoolean(workbench, false);
            instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
        }

        void close() throws Exception {
            if (instance != null) {
                instance.set(null, null);
            }
        }
    }
}
