package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * 
 * Constants for the Security trace functions
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public final class ISFSecTraceConstants {

    /**
     * The private constructor blocks instances. The class only holds the Options enum.
     */
    private ISFSecTraceConstants() {// make sure class is not instantiated
    }

    /**
     * Security trace options.
     */
    public enum Options {

        /**
         * Values for the security trace setting, named as the setting takes them.
         */
        ON, ULOG, WTP

    }

}
