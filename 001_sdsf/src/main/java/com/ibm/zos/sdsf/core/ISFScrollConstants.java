/*
 * Groups the scroll option values in a nested enum inside a final holder class that has only a
 * private constructor.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * Constants for the scroll objects
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public final class ISFScrollConstants {

    /**
     * Private and empty, so the class only serves as a namespace for Options.
     */
    private ISFScrollConstants() { // make sure class is not instantiated
    }

    /**
     * Scroll options.
     */
    public enum Options {

        /**
         * Eight values; adding or reordering them changes ordinal() and the values() order.
         */
        UP, DOWN, NEXT, PREV, TOP, BOTTOM, FINDNEXT, FINDPREV

    }

}
