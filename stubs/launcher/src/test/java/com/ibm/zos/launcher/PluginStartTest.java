package com.ibm.zos.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.osgi.framework.Bundle;

/**
 * The runtime builds and starts zOSPlugin, with a launch exit that allows the start, and stops it.
 * The plug-in's objects live in the runtime's class loaders, so they are read by reflection.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PluginStartTest {
    private static Bundle plugin;
    private static Object zos;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("tpf.launchExit", "true");
        plugin = Launcher.startPlugin(Launcher.start());
        zos = call(type("com.ibm.zos.systems.core.zOSPlugin"), "getDefault");
    }

    @Test
    public void test1StartupRegistersListenersAdapterFactoryAndDefaults() throws Exception {
        assertNotNull(zos);
        assertEquals(Bundle.ACTIVE, plugin.getState());
        Object registry = call(type("com.ibm.etools.systems.core.SystemPlugin"), "getTheSystemRegistry");
        List<?> modelListeners = (List<?>) field(registry, "modelListeners");
        assertEquals("RSESystemModelChangeListener", modelListeners.get(0).getClass().getSimpleName());

        Object workspace = call(type("org.eclipse.core.resources.ResourcesPlugin"), "getWorkspace");
        Object[] entries = (Object[]) call(field(field(workspace, "notificationManager"), "listeners"), "getListeners");
        Object tempFileListener = field(zos, "tempFileListener");
        assertTrue(Arrays.stream(entries).anyMatch(e -> field(e, "listener") == tempFileListener));

        Object adapters = call(type("org.eclipse.core.runtime.Platform"), "getAdapterManager");
        String[] types = (String[]) adapters.getClass().getMethod("computeAdapterTypes", Class.class)
                .invoke(adapters, type("com.ibm.zos.systems.core.model.zOSFile"));
        assertTrue(Arrays.asList(types).contains("org.eclipse.ui.views.properties.IPropertySource"));

        assertEquals(Boolean.TRUE, invoke(call(zos, "getPreferenceStore"), "contains", "com.ibm.zos.systems.core.preferences.sample.one"));
        Object systemStore = call(call(type("com.ibm.etools.systems.core.SystemPlugin"), "getDefault"), "getPreferenceStore");
        assertEquals(1, invoke(systemStore, "getDefaultInt", "com.ibm.etools.systems.preferences.filetransfermodedefault"));
        Object workbenchStore = call(call(type("org.eclipse.ui.internal.WorkbenchPlugin"), "getDefault"), "getPreferenceStore");
        assertEquals(Boolean.TRUE, invoke(workbenchStore, "contains", "SHOW_TASKS_ON_BUILD"));
    }

    @Test
    public void test2ShutdownRunsWhenTheRuntimeStops() throws Exception {
        assertNotNull(field(zos, "tempFileListener"));
        Launcher.stop();
        assertNull(field(zos, "tempFileListener"));
        assertSame(zos, call(zos.getClass(), "getDefault"));
    }

    static Class<?> type(String name) throws ClassNotFoundException {
        return plugin.loadClass(name);
    }

    /** Calls the method without arguments; a Class target means a static method. */
    static Object call(Object target, String name) throws Exception {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 0) {
                    m.setAccessible(true);
                    return m.invoke(target instanceof Class ? null : target);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    static Object invoke(Object target, String name, String arg) throws Exception {
        return target.getClass().getMethod(name, String.class).invoke(target, arg);
    }

    static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
