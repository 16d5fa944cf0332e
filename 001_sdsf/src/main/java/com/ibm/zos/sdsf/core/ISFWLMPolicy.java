package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * A single WLM policy record
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFWLMPolicy extends ISFBase {

    /**
     * The name is the only field exposed for a policy record, and get returns a refreshed copy of
     * the record.
     */
    public abstract String getName();

    /**
     * retrieve the latest info from the WLM Policy Table
     * @return the refreshed record
     */
    public abstract ISFWLMPolicy get();
    
    
    /**
     * These are declared again so every implementation has to supply its own text forms.
     */
    @Override
    public abstract String toString();
    
    @Override
    public abstract String toVerboseString();
    

}
