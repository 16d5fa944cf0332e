package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * abstract response class to handle objects passed
 * either to be filled with return information requested.
 * <p>
 * <b>Reset method</b> initializes the object.
 * </p>
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public abstract class ISFAbstractResults
{
    /**
     * abstract contract for subclasses
     * Implement this method to indicate what the object should
     * do when reusing.
     */
    public abstract void reset();
}
