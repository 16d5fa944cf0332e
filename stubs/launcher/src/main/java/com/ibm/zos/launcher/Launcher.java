// Stand-in for the host IDE's start: does the host's part, and no more. It starts the Eclipse 3.3
// runtime from the jars in lib/ next to it (copied there by the Maven build): the runtime's
// bundles, the stand-in plug-ins of the vendor frameworks and the 002_core plug-in. It starts the
// plug-in com.ibm.zos.systems.core, so that the runtime calls zOSPlugin(IPluginDescriptor) and
// startup(), carries out the requests named by its arguments, and stops the runtime, so that
// shutdown() runs.
//   java [-Dtpf.launchExit=<command>] [-Dosgi.debug=<options file>] -jar launcher.jar [request...]
// The runtime's areas (configuration, workspace) are made in a new temporary directory, or in the
// directory the system property launcher.work names. When the system property zos.host.root names
// a folder, the launcher first starts the z/OS host's file server stand-in (stubs/ffs) on it, in
// this JVM, on loopback at port zos.ffs.port (unset or 0: a free port, written back to
// zos.ffs.port for the plug-in's connection); see startHost(). Requests not in REQUESTS go to the IDE
// stand-in plug-in com.ibm.zos.ide (stubs/ide). When one of them needs the workbench (the IDE
// stand-in says which), all run in the Eclipse workbench once its window is up (workbench(); needs
// an X display), and the workbench closes before the runtime stops. Exit status: 0 done, 1 the
// plug-in did not start, 2 unknown request, 3 a request failed.
package com.ibm.zos.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import ffs.FileServer;
import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

public class Launcher {
    public static final String PLUGIN_ID = "com.ibm.zos.systems.core";

    /** A request a user would make through the IDE, carried out on the started plug-in. */
    public interface Request {
        void run(Bundle plugin, PrintStream out) throws Exception;
    }

    /** The requests by the name the arguments give; later issues add theirs. */
    public static final Map<String, Request> REQUESTS = new TreeMap<String, Request>();

    /** The file server stand-in of the z/OS host, once startHost() started it. */
    private static FileServer host;

    public static void main(String[] args) throws Exception {
        int rc = 0;
        BundleContext context = start();
        try {
            startHost();
            Bundle plugin = startPlugin(context);
            boolean window = false;
            Method needsWorkbench = ideRequests(context).getMethod("needsWorkbench", String.class);
            for (String name : args) {
                window |= !REQUESTS.containsKey(name) && (Boolean) needsWorkbench.invoke(null, name);
            }
            int[] answer = { 0 };
            Runnable requests = () -> answer[0] = requests(context, plugin, args);
            if (window) {
                workbench(context, requests);
            } else {
                requests.run();
            }
            rc = answer[0];
        } catch (BundleException e) {
            System.err.println("The plug-in " + PLUGIN_ID + " did not start: " + e.getMessage());
            Throwable cause = e.getNestedException();
            if (cause != null) {
                System.err.println("  caused by: " + cause);
            }
            rc = 1;
        } finally {
            stop();
        }
        System.exit(rc);
    }

    /** Carries out the requests in order, up to the first that fails; answers the exit status. */
    static int requests(BundleContext context, Bundle plugin, String[] args) {
        try {
            for (String name : args) {
                Request request = REQUESTS.get(name);
                if (request != null) {
                    request.run(plugin, System.out);
                    continue;
                }
                int answer = ideRequest(context, name, System.out);
                if (answer != 0) {
                    return answer < 0 ? 2 : 3;
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    /**
     * Starts the runtime with every bundle of lib/ and the launcher's own plug-in installed, and
     * answers its system context.
     */
    public static BundleContext start() throws Exception {
        String work = System.getProperty("launcher.work");
        File area = work != null ? new File(work) : Files.createTempDirectory("zos-launcher").toFile();
        File lib = libDirectory();
        StringBuilder bundles = new StringBuilder();
        File framework = null;
        File[] jars = lib.listFiles();
        java.util.Arrays.sort(jars);
        for (File jar : jars) {
            String name = bundleName(jar);
            if (name == null) {
                continue;
            }
            if (name.equals("org.eclipse.osgi")) {
                framework = jar;
                continue;
            }
            if (name.equals("com.ibm.icu")) {
                jar = icuBundle(jar, new File(area, "icu4j.jar"));
            }
            if (bundles.length() > 0) {
                bundles.append(',');
            }
            bundles.append("reference:").append(jar.toURI());
            if (name.equals("org.eclipse.equinox.common")) {
                bundles.append("@2:start");
            } else if (name.equals("org.eclipse.core.runtime")) {
                bundles.append("@start");
            }
        }
        bundles.append(",reference:").append(home().toURI());
        Properties props = new Properties();
        props.put("osgi.bundles", bundles.toString());
        props.put("osgi.bundles.defaultStartLevel", "4");
        props.put("osgi.install.area", lib.toURI().toString());
        props.put("osgi.configuration.area", new File(area, "configuration").toURI().toString());
        props.put("osgi.instance.area", new File(area, "workspace").toURI().toString());
        props.put("osgi.user.area", new File(area, "user").toURI().toString());
        props.put("osgi.java.profile", "jar:" + framework.toURI() + "!/JavaSE-1.6.profile");
        props.put("osgi.ws", "gtk");
        props.put("osgi.os", "linux");
        props.put("osgi.arch", "x86_64");
        props.put("osgi.noShutdown", "true");
        props.put("eclipse.ignoreApp", "true");
        props.put("osgi.clean", "true");
        props.put("osgi.parentClassloader", "boot");
        props.put("org.eclipse.update.reconcile", "false");
        EclipseStarter.setInitialProperties(props);
        return EclipseStarter.startup(new String[0], null);
    }

    /**
     * Starts the plug-in com.ibm.zos.systems.core and answers its bundle.
     */
    public static Bundle startPlugin(BundleContext context) throws BundleException {
        Bundle bundle = bundle(context, PLUGIN_ID);
        bundle.start();
        return bundle;
    }

    /** The installed bundle of the symbolic name. */
    static Bundle bundle(BundleContext context, String name) throws BundleException {
        for (Bundle bundle : context.getBundles()) {
            if (name.equals(bundle.getSymbolicName())) {
                return bundle;
            }
        }
        throw new BundleException(name + " is not installed");
    }

    /**
     * Hands a request to the IDE stand-in plug-in com.ibm.zos.ide; answers its result (0 done, -1
     * unknown request, other values failed).
     */
    public static int ideRequest(BundleContext context, String request, PrintStream out) throws Exception {
        return (Integer) ideRequests(context).getMethod("run", String.class, PrintStream.class).invoke(null, request, out);
    }

    /** The class com.ibm.zos.ide.Requests of the IDE stand-in plug-in. */
    static Class<?> ideRequests(BundleContext context) throws Exception {
        return bundle(context, "com.ibm.zos.ide").loadClass("com.ibm.zos.ide.Requests");
    }

    /**
     * Runs the Eclipse workbench through the launcher's own plug-in (Advisor, needs an X display)
     * and the requests in its display's thread once its window is up; returns when it closed.
     */
    public static void workbench(BundleContext context, Runnable requests) throws Exception {
        bundle(context, "com.ibm.zos.launcher").loadClass("com.ibm.zos.launcher.Advisor").getMethod("run", Runnable.class)
                .invoke(null, requests);
    }

    /**
     * Starts the file server stand-in of the z/OS host (ffs.FileServer) on the folder the system
     * property zos.host.root names, at the port zos.ffs.port names (unset or 0: a free one), once
     * per JVM, and sets zos.ffs.port to the port it serves (zos.host.root to the folder's absolute path). Answers null when zos.host.root is unset.
     */
    public static synchronized FileServer startHost() throws IOException {
        String root = System.getProperty("zos.host.root");
        if (host == null && root != null) {
            // the stand-ins run host commands in other folders, so the root is made absolute
            System.setProperty("zos.host.root", new File(root).getAbsolutePath());
            host = new FileServer(new File(root), Integer.getInteger("zos.ffs.port", 0));
            host.start();
            System.setProperty("zos.ffs.port", String.valueOf(host.getPort()));
        }
        return host;
    }

    /**
     * Stops the runtime, which stops the plug-in.
     */
    public static void stop() throws Exception {
        if (EclipseStarter.isRunning()) {
            EclipseStarter.shutdown();
        }
    }

    /** lib/ next to the launcher's jar (or its classes directory). */
    static File libDirectory() throws URISyntaxException {
        return new File(home().getParentFile(), "lib");
    }

    /** The launcher's jar (or its classes directory). */
    static File home() throws URISyntaxException {
        return new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    /** The symbolic name of the bundle or plug-in the jar holds, or null if it holds none. */
    static String bundleName(File jar) throws IOException {
        JarFile file = new JarFile(jar);
        try {
            Manifest manifest = file.getManifest();
            String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
            if (name != null) {
                return name.split(";")[0].trim();
            }
            if (file.getEntry("plugin.xml") != null) {
                return jar.getName();
            }
            return file.getEntry("com/ibm/icu/util/ULocale.class") != null ? "com.ibm.icu" : null;
        } finally {
            file.close();
        }
    }

    /** A copy of the icu4j jar with the bundle headers it lacks. */
    static File icuBundle(File jar, File copy) throws IOException {
        JarFile in = new JarFile(jar);
        try {
            TreeSet<String> packages = new TreeSet<String>();
            List<JarEntry> entries = new ArrayList<JarEntry>();
            for (Enumeration<JarEntry> e = in.entries(); e.hasMoreElements();) {
                JarEntry entry = e.nextElement();
                if (entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                entries.add(entry);
                if (entry.getName().endsWith(".class")) {
                    packages.add(entry.getName().substring(0, entry.getName().lastIndexOf('/')).replace('/', '.') + ";version=\"3.6.1\"");
                }
            }
            Manifest manifest = new Manifest();
            Attributes main = manifest.getMainAttributes();
            main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
            main.putValue("Bundle-ManifestVersion", "2");
            main.putValue("Bundle-SymbolicName", "com.ibm.icu");
            main.putValue("Bundle-Version", "3.6.1");
            main.putValue("Export-Package", String.join(",", packages));
            copy.getParentFile().mkdirs();
            JarOutputStream out = new JarOutputStream(new FileOutputStream(copy), manifest);
            try {
                for (JarEntry entry : entries) {
                    out.putNextEntry(new JarEntry(entry.getName()));
                    InputStream data = in.getInputStream(entry);
                    data.transferTo(out);
                    data.close();
                    out.closeEntry();
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return copy;
    }
}
