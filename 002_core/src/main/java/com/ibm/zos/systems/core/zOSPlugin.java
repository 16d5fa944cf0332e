/*
 * The plugin singleton for the zOS host subsystem. The first constructed object becomes the
 * instance that getDefault returns, and under platform debugging the constructor sets the trace
 * flags from debug options. Startup checks the TPF launch exit, hooks an RSE model change
 * listener, registers a file adapter factory and the shared temp-file listener, and sets two
 * preference defaults. Shutdown detaches that listener. Every trace call goes through writeTrace,
 * which needs a constructed instance and writes only while DEBUG is true.
 */
package com.ibm.zos.systems.core;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.messages.SystemMessageFile;
import com.ibm.etools.systems.model.SystemRegistry;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.tpf.util.ExtendedString;
import com.ibm.tpf.util.TPFUtilPlugin;
import com.ibm.zos.systems.core.model.zOSFileAdapterFactory;
import com.ibm.zos.systems.core.propertypages.zOSCorePreferencePage;
import com.ibm.zos.systems.core.subsystems.RSESystemModelChangeListener;

import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plugin for the host subsystem. 
 * This class is a singleton.
 */
public class zOSPlugin extends AbstractTPFPlugin {
    public static final String Copyright = "(C) Copyright Example Corp. 2003, 2004  All Rights Reserved."; //$NON-NLS-1$
    /**
     * Set by the first constructor call only; later constructions leave it pointing at the first
     * object.
     */
    private static zOSPlugin instance = null;
    private SystemRegistry systemRegistry = null;
    /**
     * Shared listener taken in the constructor, added to the workspace in startup, and removed and
     * cleared in shutdown.
     */
    private zOSTempFileListener tempFileListener = null;
    /**
     * The prefix all zOS ui plugin help pages will have.
     */
    public static final String HELPPREFIX = "com.ibm.zos.systems.core."; //$NON-NLS-1$
    //Define flags used for trace/debug/diagnostic options, default false
	public static boolean DEBUG = false;
    /**
     * Each flag below stays false unless debugging is on and its own option reads "true" in any
     * letter case; DEBUG alone turns on tracing.
     */
    public static boolean DEBUG_STARTUP = false;
    public static boolean DEBUG_VIEW_INIT = false;
    public static boolean DEBUG_PROJ_CRDEL = false;
    public static boolean DEBUG_FILT_CRDEL = false;
    public static boolean DEBUG_SYS_CONNECT = false;
    public static boolean DEBUG_CMD_RUN = false;
    public static boolean DEBUG_TPF_REGISTER = false;
    public static boolean DEBUG_PROP_ACCESS = false;
    public static boolean DEBUG_DIAGNOSTIC = false;
    public static boolean DEBUG_API_REQUEST = false;
    public static boolean DEBUG_POPUP_EVENT = false;
    public static boolean DEBUG_TOOLBAR_EVENT = false;
    /**
     * Thread passed to every trace call; it is static and set before the instance check, so each
     * construction replaces it even when the instance is kept.
     */
    public static Thread thread = null;
        
	/**
	 * Constructor.
	 * @param descriptor the plug in descriptor info
	 */
    public zOSPlugin(IPluginDescriptor descriptor) {
        super(descriptor, "zOSPlugin", "zOSResources", "zOSMessages.xml"); //$NON-NLS-2$ //$NON-NLS-1$
        // Recorded for every construction, unlike the instance and the debug flags, which only the
        // first construction sets.
        thread = Thread.currentThread();
        if (instance == null) {
            instance = this;
            // Reading the options only under debugging leaves all flags false in normal runs, so
            // tracing costs one boolean test per call.
            if (isDebugging())
            {
				//Begin debug/diagnostic code block
	            DEBUG = true;
	            // Started up or not...
				DEBUG_STARTUP = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/startup")); //$NON-NLS-1$ //$NON-NLS-2$
				// getDebugOption gives null for an absent option, and
				// "true".equalsIgnoreCase(null) is false, so a missing option leaves its flag off.
				DEBUG_VIEW_INIT = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/view/init")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_PROJ_CRDEL = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/project/crdel")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_FILT_CRDEL = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/filter/crdel")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_SYS_CONNECT = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/system/connect")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_CMD_RUN = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/command/run")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_TPF_REGISTER = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/TPF/register")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_PROP_ACCESS = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/property/access")); //$NON-NLS-1$ //$NON-NLS-2$
	            DEBUG_DIAGNOSTIC = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/diagnostic")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_API_REQUEST = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/commAPI/request")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_POPUP_EVENT = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/popup/event")); //$NON-NLS-1$ //$NON-NLS-2$
				DEBUG_TOOLBAR_EVENT = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.zos.systems.core/toolbar/event")); //$NON-NLS-1$ //$NON-NLS-2$
				// writeTrace takes the level before the thread, while internalWriteTrace takes the
				// thread before the level; the levels used here are 100 for start and stop, 300
				// for method entry and exit, and 40 for a null instance.
				writeTrace(getClass().getName(),"START PLUGIN: zOSPlugin",100,thread); //$NON-NLS-1$
				//End debug/diagnostic code block
            }
        }
            
        // Get the shared temp file listener
        tempFileListener = zOSTempFileListener.getListener();
    }
    
    /**
     * Returns the singleton instance of my plugin class
     * @return my plugin instance
     */
    public static zOSPlugin getDefault() {
        if (DEBUG) {
            // Calls internalWriteTrace directly because writeTrace itself calls getDefault, which
            // would recurse.
            internalWriteTrace(zOSPlugin.class.getName(), "In getDefault()", thread, 300);
            if (instance == null) {
                // Traced when a caller asks for the plugin before the constructor has stored an
                // instance.
                internalWriteTrace(zOSPlugin.class.getName(), "getDefault is returning NULL.", thread, 40);
            }
        }
        return instance;
    }
    
    protected void initializeDefaultPreferences(IPreferenceStore store) {
        if (DEBUG) {
            writeTrace(getClass().getName(), "entered initializeDefaultPreferences(IPreferenceStore store)", 300, thread);
        }
        // The superclass defaults go in first, so for a key both set, the value from
        // zOSCorePreferencePage is the one that stays.
        super.initializeDefaultPreferences(store);
        zOSCorePreferencePage.initDefaults(store);
        if (DEBUG) {
            writeTrace(getClass().getName(), "exiting initializeDefaultPreferences(IPreferenceStore store)", 300, thread);
        }
    }
    
    protected void initializeImageRegistry() {
        if (DEBUG) {
            writeTrace(getClass().getName(), "entered initializeImageRegistry()", 300, thread);
        }
        // The returned path is not kept, and no image is added to the registry here.
        SystemBasePlugin.getIconPath();
        
        if (DEBUG) {
            writeTrace(getClass().getName(), "exiting initializeImageRegistry()", 300, thread);
        }
    }

    public void startup() throws CoreException {
        if (DEBUG) {
            writeTrace(getClass().getName(), "entered startup()", 300, thread);
        }
        // The superclass starts first; if the launch exit check then fails, the CoreException with
        // code 666 stops startup before any listener or factory is registered.
        super.startup();
        if (!((TPFUtilPlugin) TPFUtilPlugin.getDefault()).checkLaunchExitOK()) {
            throw new CoreException(new Status(IStatus.ERROR, SystemBasePlugin.getPluginId(), 666, "TPF zos system failed", null)); // TODO TRANSLATE
        }
        SystemRegistry sysRegistry = SystemPlugin.getTheSystemRegistry();
        // A new listener object is added on each startup call.
        sysRegistry.addSystemModelChangeListener(new RSESystemModelChangeListener());
        
        // register file adapter factory...
        IAdapterManager mgr = Platform.getAdapterManager();
        zOSFileAdapterFactory adapterFactory = new zOSFileAdapterFactory();
        // Hands the platform adapter manager to the factory, which registers itself with it.
        adapterFactory.registerWithManager(mgr);
        // register file listener callback
        IWorkspace workspace = SystemBasePlugin.getWorkspace();
        // Only POST_CHANGE is requested, so the temp-file listener sees each change after the
        // workspace has applied it.
        int events = org.eclipse.core.resources.IResourceChangeEvent.POST_CHANGE;
        workspace.addResourceChangeListener(tempFileListener, events);
      
        // default file transfer mode
    	((AbstractUIPlugin) SystemPlugin.getDefault()).getPreferenceStore().setDefault(
                "com.ibm.etools.systems.preferences.filetransfermodedefault",
                1);
        
        
        // don't show tasks on build by default
	  IPreferenceStore workstore = ((AbstractUIPlugin) WorkbenchPlugin.getDefault()).getPreferenceStore();
     // setDefault only changes the default, so a value the user already stored for this workbench
     // key still wins.
     workstore.setDefault("SHOW_TASKS_ON_BUILD", false); 


        if (DEBUG) {
            writeTrace(getClass().getName(), " exiting startup()", 300, thread);
        }

    }
    
    
    public void shutdown() throws CoreException {
        if (DEBUG) {
            writeTrace(getClass().getName(), " SHUT DOWN PLUGIN:  zOSPlugin", 100, thread);
            writeTrace(getClass().getName(), "entered shutdown()", 300, thread);
        }
        // remove edit listening...
        if (tempFileListener != null) {
            // The listener is removed before the superclass shuts down, and the field is cleared
            // so a second shutdown skips this block.
            IWorkspace workspace = SystemBasePlugin.getWorkspace();
            workspace.removeResourceChangeListener(tempFileListener);
            tempFileListener = null;
        }
        super.shutdown();
        if (DEBUG) {
            writeTrace(getClass().getName(), " exiting shutdown()", 300, thread);
        }
        
    }
    
    
    /**
     * Builds the bundle name as package plus "." plus file name, for example "a.b" and
     * "zOSResources" give "a.b.zOSResources". On any failure it traces, prints and shows a dialog,
     * then returns null, so callers must handle a null bundle.
     */
    protected final static ResourceBundle loadMyResourceBundle(IPluginDescriptor desc, String pckgName, String fileName) {
        if (DEBUG) {
            writeTrace(zOSPlugin.class.getName(), " entered loadMyResourceBundle(IPluginDescriptor descriptor,String packageName,String fileName)", 275, thread);
        }
        String fName = pckgName + "." + fileName; //$NON-NLS-1$
        ResourceBundle boundl = null;
        boolean success = false;
        try {
        	boundl = ResourceBundle.getBundle(fName);
            // Reached only when getBundle returned without throwing, so success marks a found
            // bundle.
            success = true;
        } catch (Exception exc) {
            writeTrace(zOSPlugin.class.getName(), ExtendedString.substituteOneVariableInError("Get for resource bundle '{0}' not successful.", fName), 275, thread);
            System.out.println("Get for resource bundle " + fName + " not successful"); //$NON-NLS-1$ //$NON-NLS-2$
            exc.printStackTrace();
        }
        
        // The dialog names the expected file as the bundle name plus ".properties".
        if (!success) {    
                    MessageBox dlg = new MessageBox(null);
                    dlg.setText("Unexcepted Error");
                    dlg.setMessage("Unable to load resource file " + fName + ".properties");
                    dlg.open();
        }
    
        if (DEBUG) {
            writeTrace(zOSPlugin.class.getName(), "exiting loadMyResourceBundle(IPluginDescriptor descriptor,String packageName,String fileName)", 300, thread);
        }
        return boundl;
    }
    
    /**
     * Return the plugin's message file
     */
    public SystemMessageFile getPluginMessageFile() {
        // Delegates unchanged to the message file the superclass loaded from the name given in the
        // constructor.
        return super.getPluginMessageFile();
    }
    
    public static void writeTrace(String class_name,String message,int level, Thread thread)
	{
		// getDefault must already return an instance here, so a trace call needs the constructor
		// to have run first.
		if (getDefault().isTracingEnabled())
		{
			internalWriteTrace(class_name, message, thread, level);
		}
	}
    protected SystemMessage getPluginMessageFromID(String messageID) {
        // Reads messages through the static instance rather than this object, so a
        // later-constructed object still gets the first instance's messages.
        SystemMessage sMsg = instance.getPluginMessage(messageID);
        return sMsg;
    }
    
    public boolean isTracingEnabled() {
        // Tracing follows the static DEBUG flag, which only the first constructor sets and only
        // under platform debugging.
        return DEBUG;
    }

}
