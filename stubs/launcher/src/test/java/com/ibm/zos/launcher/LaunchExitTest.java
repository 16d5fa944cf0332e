package com.ibm.zos.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * A launch exit that refuses (exits non-zero) stops the start with the plug-in's CoreException,
 * before any listener is registered.
 */
public class LaunchExitTest {
    @After
    public void stop() throws Exception {
        Launcher.stop();
        System.clearProperty("tpf.launchExit");
    }

    @Test
    public void aRefusedLaunchExitStopsTheStart() throws Exception {
        System.setProperty("tpf.launchExit", "exit 3");
        BundleContext context = Launcher.start();
        try {
            Launcher.startPlugin(context);
            fail("the start went past the launch exit");
        } catch (BundleException e) {
            Throwable cause = e.getNestedException();
            assertEquals("org.eclipse.core.runtime.CoreException", cause.getClass().getName());
            Object status = cause.getClass().getMethod("getStatus").invoke(cause);
            assertEquals(666, status.getClass().getMethod("getCode").invoke(status));
        }
        Bundle systems = null;
        for (Bundle b : context.getBundles()) {
            if ("com.ibm.etools.systems.core".equals(b.getSymbolicName())) {
                systems = b;
            }
        }
        Object registry = systems.loadClass("com.ibm.etools.systems.core.SystemPlugin").getMethod("getTheSystemRegistry").invoke(null);
        assertTrue(((List<?>) PluginStartTest.field(registry, "modelListeners")).isEmpty());
    }
}
