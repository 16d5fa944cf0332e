/*
 * Abstract base for settings objects. Subclasses must render their settings as a string and reset
 * themselves. They may override four other rendering methods, each of which returns a single space
 * by default.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * Base class for settings
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public abstract class ISFSettings {

    public abstract String toSettingsString();

    // override methods when needed

    public String toOptionsString() {

        return " ";
    }

    public String toNativeString() {

        return " ";
    }

    public String toInvocationString() {

        return " ";
    }

    /**
     * By default the host command is ignored; an override can render differently for each
     * HostCommand value.
     */
    public String toInvocationString(Enum<ISFConstants.HostCommand> hc) {

        return " ";
    }

    public abstract void reset();

}
