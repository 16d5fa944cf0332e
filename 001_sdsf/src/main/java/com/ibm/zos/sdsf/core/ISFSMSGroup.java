package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Interface for an SMS Group value object. This interface allows the generation
 * of commands on the SMS group level
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public interface ISFSMSGroup extends ISFBase {

    /**
     * getter for name property
     */
    public String getName();

    /**
     * Display group.
     * 
     * @param total
     *            If true binds the DISPLAY TOTAL for this group to return a
     *            one-line summary of this SMS group
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display(boolean total);

    /**
     * Display group.
     * 
     * @param total
     *            If true binds the DISPLAY TOTAL for this group to return a
     *            one-line summary of this SMS group
     * @param including
     *            List of ISFSMSGroup objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display(boolean total, List<ISFSMSGroup> including);

    /**
     * Disable SMS Managed space for this group.
     * 
     * @param force
     *            If true, bind the FORCE attribute to the VARY SMSGROUP DISABLE
     *            command
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyDisable(boolean force);

    /**
     * Disable SMS Managed space for this group.
     * 
     * @param force
     *            If true, binds the FORCE attribute to the VARY SMSGROUP DISABLE
     *            command
     * @param including
     *            List of ISFSMSGroup objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyDisable(boolean force, List<ISFSMSGroup> including);

    /**
     * Enable SMS Managed space for this group.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyEnable();

    /**
     * Enable SMS Managed space for this group.
     * 
     * @param including
     *            List of ISFSMSGroup objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyEnable(List<ISFSMSGroup> including);

    /**
     * Quiesce SMS Managed space for this group.
     * 
     * @param expire
     *            If true, binds the EXPIRE attribute to the VARY SMSGROUP QUIESCE
     *            command
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyQuiesce(boolean expire);

    /**
     * Quiesce SMS Managed space for this group.
     * 
     * @param expire
     *            If true, binds the EXPIRE attribute to the VARY SMSGROUP QUIESCE
     *            command
     * @param including
     *            List of ISFSMSGroup objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyQuiesce(boolean expire, List<ISFSMSGroup> including);

    /**
     * Trigger calculation of available space for this SMS group.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varySpace();

    /**
     * Trigger calculation of available space for this group.
     * 
     * @param including
     *            List of ISFSMSGroup objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varySpace(List<ISFSMSGroup> including);

    /**
     * return the ISFSMSGroup object associated with this entity
     */
    public ISFSMSGroup get();

    /**
     * Short string form of this group.
     */
    public String toString();

    /**
     * Longer, detailed string form of this group.
     */
    public String toVerboseString();
}
