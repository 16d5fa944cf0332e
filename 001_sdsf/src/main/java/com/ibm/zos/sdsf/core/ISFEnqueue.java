package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFEnqueue interface contains the interface for enqueue information from SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFEnqueue extends ISFBase {

    /**
     * @return the Minor enqueue identifier
     */
    String getMinor();

    /**
     * @return the Major enqueue identifier
     */
    String getMajor();

    /**
     * Display the enqueue
     * 
     * @return int value from the execution of the call
     */
    int display();

    /**
     * Conditional display of the enqueues in the supplied list
     * 
     * @param enqueues
     *            the enqueues to display
     * @return int from the execution of the call
     */
    int display(List<ISFEnqueue> enqueues);

    /**
     * Produces a requested enqueue object from this enqueue list
     * 
     * @return ISFEnqueue
     */
    ISFEnqueue get();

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
