package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * Definition of z/OS Job memory information within JES (job entry subsystem).
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobMemory extends ISFBase {

    /**
     * Returns the job memory type
     * 
     * @return job memory type
     */
    String getType();

    /**
     * Returns the job memory subpool
     * 
     * @return job memory subpool
     */
    String getSubpool();

    /**
     * Returns this instance.
     * 
     * @return this instance or a copy object upon successful update of the
     *         resource through invocation of an action.
     */
    ISFJobMemory get();

}
