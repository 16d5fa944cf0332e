package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * A single record from the collection of ISFSystemSymbols returned by ISFSystemSymbolRunner.exec
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFSystemSymbol extends ISFBase {

    public abstract String getSymbol();

    public abstract String getSymbolValue();

    /**
     * The vertical flag picks the layout of the display. The form that takes targets uses the same
     * layout for every listed symbol.
     */
    public abstract int display(boolean vertical);

    public abstract int display(boolean vertical, List<ISFSystemSymbol> targets);

    /**
     * retrieve the latest info from the System Symbol Table
     * @return the refreshed record
     */
    public abstract ISFSystemSymbol get();
    
    
    @Override
    public abstract String toString();
    
    @Override
    public abstract String toVerboseString();
    

}
