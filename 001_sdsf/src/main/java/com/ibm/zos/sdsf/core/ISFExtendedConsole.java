package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFExtendedConsole interface contains the interface for extended console information from SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFExtendedConsole extends ISFBase {

    /**
     * @return the Console Name
     */
    String getName();

    /**
     * Conditional display with modifier on extended console to indicate all systems. A value of false simply
     * districts the result set from a user that indicates all systems
     * 
     * @param all
     *            Indicate whether override modifier should be applied (go system-wide)
     * @return int value from the execution of the call
     */
    int display(boolean all);


    /**
     * Conditional display with modifier on extended console for supplied list to indicate all consoles. A
     * value of false simply districts the result set from a user that indicates all consoles
     * 
     * @param all
     *            Indicate whether override modifier should be applied (go system-wide)
     * @param items
     *            the extended consoles to display
     * @return int from the execution of the call
     */
    int display(boolean all, List<ISFExtendedConsole> items);
    /**
     * Reset the extended console
     * 
     * @return int value from the execution of the call
     */
    int resetForce();

    /**
     * Conditional reset the extended consoles on supplied list
     * 
     * @param items
     *            the extended consoles to reset
     * @return int value from the execution of the call
     */
    int resetForce(List<ISFExtendedConsole> items);

    /**
     * Remove the extended console
     * 
     * @return int value from the execution of the call
     */
    int remove();

    /**
     * Remove extended consoles on supplied list
     * 
     * @param items
     *            the extended consoles to remove
     * @return int from the execution of the call
     */
    int remove(List<ISFExtendedConsole> items);

    /**
     * Produces a requested ISFExtendedConsole object from this extended console list
     * 
     * @return ISFExtendedConsole
     */
    ISFExtendedConsole get();

    /**
     * @return a short string representation for this object
     */
    @Override
    String toString();

    /**
     * @return a verbose string representation for this object
     */
    @Override
    String toVerboseString();

}
