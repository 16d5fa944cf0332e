package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Interface for an Spool Offload value object. This interface allows the
 * generation of commands at the spool offload level
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public interface ISFSpoolOffload extends ISFBase {

    /**
     * getter for device name property
     */
    public String getDevName();

    /**
     * getter for status property
     */
    public String getStatus();

    /**
     * getter for type property
     */
    public String getType();

    /**
     * Cancel this spool offloader.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int cancel();

    /**
     * Cancel this spool offloader.
     * 
     * @param including
     *            List of ISFSpoolOffload objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int cancel(List<ISFSpoolOffload> including);

    /**
     * Display this spool offloader.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display();

    /**
     * Display this spool offloader.
     * 
     * @param including
     *            List of ISFSpoolOffload objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display(List<ISFSpoolOffload> including);

    /**
     * Restart this spool offloader.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int restart();

    /**
     * Restart this spool offloader.
     * 
     * @param including
     *            List of ISFSpoolOffload objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int restart(List<ISFSpoolOffload> including);

    /**
     * Start this spool offloader.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int start();

    /**
     * Start this spool offloader.
     * 
     * @param including
     *            List of ISFSpoolOffload objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int start(List<ISFSpoolOffload> including);

    /**
     * Start transmitting for this spool offloader.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int startTransmit();

    /**
     * Start transmitting for this spool offloader.
     * 
     * @param including
     *            List of ISFSpoolOffload objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int startTransmit(List<ISFSpoolOffload> including);

    /**
     * Start receiving for this spool offloader.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int startReceive();

    /**
     * Start receiving for this spool offloader.
     * 
     * @param including
     *            List of ISFSpoolOffload objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int startReceive(List<ISFSpoolOffload> including);

    /**
     * Stop this spool offloader.
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int stop();

    /**
     * Stop this spool offloader.
     * 
     * @param including
     *            List of ISFSpoolOffload objects to be used in the generation of
     *            bound commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int stop(List<ISFSpoolOffload> including);

    /**
     * return the ISFSpoolOffload object associated with this entity
     */
    ISFSpoolOffload get();
}
