package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * A single record from the collection of ISFVMaps returned by ISFVMapRunner.exec
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFVMap extends ISFBase {

    /**
     * The name is the only field this record exposes directly. Other data comes from its text
     * forms.
     */
    public abstract String getName();

    /**
     * retrieve the latest info from the VMap Table
     * @return the refreshed record
     */
    public abstract ISFVMap get();
    
    
    /**
     * These are declared again so every implementation has to supply them.
     */
    @Override
    public abstract String toString();
    
    @Override
    public abstract String toVerboseString();
    

}
