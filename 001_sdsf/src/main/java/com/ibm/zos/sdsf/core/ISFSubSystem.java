/*
 * Declares one subsystem record. getName identifies it, get returns a refreshed copy, and six
 * actions return an int. Each of these actions exists in two forms, one with no arguments and one
 * taking a List<ISFSubSystem> named targets, so lists from ISFSubSystemRunner.exec fit directly.
 * None of its methods declares a checked exception, and the interface holds no fields.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * A single record from the collection of ISFSubSystems returned by ISFSubSystemRunner.exec
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFSubSystem extends ISFBase {

    public abstract String getName() ;

    public abstract int activate() ;

    public abstract int activate(List<ISFSubSystem> targets) ;

    public abstract int deactivate();

    public abstract int deactivate(List<ISFSubSystem> targets) ;

    public abstract int delete() ;

    public abstract int delete(List<ISFSubSystem> targets) ;

    public abstract int display() ;

    public abstract int display(List<ISFSubSystem> targets) ;

    public abstract int displayAll() ;
    
    public abstract int displayAll(List<ISFSubSystem> targets) ;
    
    public abstract int displayOpdata() ;
    
    public abstract int displayOpdata(List<ISFSubSystem> targets) ;
	
    /**
     * retrieve the latest info from the SubSystem Table
     * @return the refreshed record
     */
    public abstract ISFSubSystem get() ;
    
    
    @Override
    public abstract String toString() ;
    
    @Override
    public abstract String toVerboseString() ;
    

}
