package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Interface for an Scheduling Environment value object. This interface allows
 * the generation of commands at this level
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Ltd. 2010, 2019. Copyright Sample Partner LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR LTD.")
public interface ISFSchedulingEnvironment extends ISFBase {

    /**
     * getter for Scheduling environment name
     * 
     */
    public String getSchEnv();

    /**
     * getter for Scheduling environment description
     * 
     */
    public String getDescription();

    /**
     * getter for Scheduling environment systems
     */
    public String getSystems();

    /**
     * Display JES Scheduling Environment
     * 
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display();

    /**
     * Display JES Scheduling Environment
     * 
     * @param including
     *            List of Process objects to be used in the generation of bound
     *            commands
     * @return return code zero for successful submission of request to SDSF else
     *         return non zero
     */
    public int display(List<ISFProcess> including);

    /**
     * return the ISFSchedulingEnvironment object associated with this entity
     * 
     */
    ISFSchedulingEnvironment get();
}
