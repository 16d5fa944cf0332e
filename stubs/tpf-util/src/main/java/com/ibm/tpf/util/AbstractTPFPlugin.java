// Stand-in for the host IDE's toolkit: the base class of its plug-ins. Keeps the plug-in's
// short name, its resource bundle and its message file (both read from the plug-in's own class
// path), sets its debug flag from the debug option <plug-in id>/debug, and writes trace lines
// to standard output.
package com.ibm.tpf.util;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.messages.SystemMessageFile;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Platform;

public abstract class AbstractTPFPlugin extends SystemBasePlugin {
    private String shortName;
    private String messageFileName;
    private ResourceBundle resourceBundle = null;
    private SystemMessageFile messageFile = null;

    public AbstractTPFPlugin(IPluginDescriptor descriptor, String shortName, String resourceBundleName, String messageFileName) {
        super(descriptor);
        // The debug flag is set from the debug options before the subclass's constructor runs.
        setDebugging("true".equalsIgnoreCase(Platform.getDebugOption(descriptor.getUniqueIdentifier() + "/debug")));
        this.shortName = shortName;
        this.messageFileName = messageFileName;
        if (resourceBundleName != null) {
            resourceBundle = ResourceBundle.getBundle(resourceBundleName, Locale.getDefault(), getClass().getClassLoader());
        }
    }

    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Returns the text of the key in the resource bundle, or the key itself if it has none.
     */
    public String getString(String key) {
        try {
            return resourceBundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public synchronized SystemMessageFile getPluginMessageFile() {
        if (messageFile == null && messageFileName != null) {
            InputStream in = getClass().getClassLoader().getResourceAsStream(messageFileName);
            if (in == null) {
                throw new IllegalStateException(shortName + ": message file " + messageFileName + " not found");
            }
            try {
                messageFile = new SystemMessageFile(messageFileName, in);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return messageFile;
    }

    /**
     * Returns a new copy of the message with the id, or null if the message file has none.
     */
    public SystemMessage getPluginMessage(String messageID) {
        return getPluginMessageFile().getMessage(messageID);
    }

    public boolean isTracingEnabled() {
        return isDebugging();
    }

    public static void internalWriteTrace(String className, String message, Thread thread, int level) {
        System.out.println("TRACE " + level + " [" + (thread == null ? "" : thread.getName()) + "] " + className + ": " + message);
    }

    /**
     * Shows the view listing the errors of the last action; there is no such view here.
     */
    public static void showErrorList() {
    }
}
