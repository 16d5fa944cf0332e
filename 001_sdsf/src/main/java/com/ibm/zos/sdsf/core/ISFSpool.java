package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Interface for an Spool value object. This interface allows the generation of
 * commands at the spool level
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public interface ISFSpool extends ISFBase {

    /**
     * getter for name property
     */
    public String getName();

    /**
     * getter for status property
     */
    public String getStatus();

    /**
     * getter for type property
     */
    public String getType();

    /**
     * Display this spool volume.
     * 
     * @param total
     *            display option flag
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display(boolean total);

    /**
     * Display this spool volume.
     * 
     * @param total
     *            display option flag
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display(boolean total, List<ISFSpool> including);

    /**
     * Halts JES activity for this spool volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int halt();

    /**
     * Halts JES activity for this spool volume.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int halt(List<ISFSpool> including);

    /**
     * Hold and cancel for this spool volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int holdCancel();

    /**
     * Hold and cancel for this spool volume.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int holdCancel(List<ISFSpool> including);

    /**
     * Hold this spool volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int hold();

    /**
     * Hold this spool volume.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int hold(List<ISFSpool> including);

    /**
     * Hold and stop for this spool volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int holdStop();

    /**
     * Hold and stop for this spool volume.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int holdStop(List<ISFSpool> including);

    /**
     * Job queue for this spool volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int jobQueue();

    /**
     * Job queue for this spool volume.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int jobQueue(List<ISFSpool> including);

    /**
     * Purge this spool volume.
     * 
     * @param total
     *            purge option flag
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int purge(boolean total);

    /**
     * Purge this spool volume.
     * 
     * @param total
     *            purge option flag
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int purge(boolean total, List<ISFSpool> including);

    /**
     * Releases this spool volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int release();

    /**
     * Releases this spool volume.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int release(List<ISFSpool> including);

    /**
     * Starts this spool volume.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int start();

    /**
     * Starts this spool volume.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int start(List<ISFSpool> including);

    /**
     * Places a volume back in use for JES activity.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int use();

    /**
     * Places a volume back in use for JES activity.
     * 
     * @param including
     *            List of ISFSpool objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int use(List<ISFSpool> including);

    /**
     * return the ISFSpool object associated with this entity
     */
    public ISFSpool get();

}
