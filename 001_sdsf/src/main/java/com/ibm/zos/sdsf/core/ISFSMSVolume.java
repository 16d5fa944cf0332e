package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Interface for an SMS Volume value object. This interface allows the
 * generation of commands at the SMS Volume level
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public interface ISFSMSVolume extends ISFBase {

    /**
     * getter for volser property. Useful for generating commands from a list where
     * you need to get the volser for this object
     * 
     * @return volser of this volume
     */
    public String getVolser();

    /**
     * Displays SMS volume level information.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display();

    /**
     * Displays SMS volume level information.
     * 
     * @param including
     *            List of ISFSMSVolume objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display(List<ISFSMSVolume> including);

    /**
     * Displays SMS volume level information for coupling facilities
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int displayCF();

    /**
     * Displays SMS volume level information for coupling facilities.
     * 
     * @param including
     *            List of ISFSMSVolume objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int displayCF(List<ISFSMSVolume> including);

    /**
     * Display SMS volume level information for storage groups
     * 
     * @param total
     *            If true displays a one-line summary of this storage group name
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int displaySG(boolean total);

    /**
     * Display SMS volume level information for storage groups.
     * 
     * @param total
     *            If true displays a one-line summary of this storage group name
     * @param including
     *            List of ISFSMSVolume objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int displaySG(boolean total, List<ISFSMSVolume> including);

    /**
     * Disable SMS control for volume.
     * 
     * @param force
     *            If true, binds the FORCE attribute to the VARY VOLUME DISABLE
     *            command.
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyDisable(boolean force);

    /**
     * Disable SMS control for volume.
     * 
     * @param force
     *            If true, binds the FORCE attribute to the VARY VOLUME DISABLE
     *            command.
     * @param including
     *            List of ISFSMSVolume objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyDisable(boolean force, List<ISFSMSVolume> including);

    /**
     * Enable SMS control for volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyEnable();

    /**
     * Enable SMS control for volume.
     * 
     * @param including
     *            List of ISFSMSVolume objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyEnable(List<ISFSMSVolume> including);

    /**
     * Quiesce SMS control for volume.
     * 
     * @param expire
     *            If true, binds the EXPIRE attribute to the VARY VOLUME QUIESCE
     *            command
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyQuiesce(boolean expire);

    /**
     * Quiesce SMS control for volume.
     * 
     * @param expire
     *            If true, binds the EXPIRE attribute to the VARY VOLUME QUIESCE
     *            command
     * @param including
     *            List of ISFSMSVolume objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varyQuiesce(boolean expire, List<ISFSMSVolume> including);

    /**
     * Calculate available space for volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varySpace();

    /**
     * Calculate available space for volume.
     * 
     * @param including
     *            List of ISFSMSVolume objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int varySpace(List<ISFSMSVolume> including);

    /**
     * return the ISFSMSVolume object associated with this entity
     */
    public ISFSMSVolume get();

    /**
     * Short string form of this volume.
     */
    public String toString();

    /**
     * Longer, detailed string form of this volume.
     */
    public String toVerboseString();
}
