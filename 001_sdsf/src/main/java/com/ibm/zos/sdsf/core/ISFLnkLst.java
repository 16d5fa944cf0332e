package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * An in memory representation of a LnkLst entry.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFLnkLst extends ISFBase {

    /**
     * Returns the dataset name for the LnkLst entry.
     * 
     * 
     * @return the dataset name
     * 
     */
    public String getDSName();

    /**
     * The int results are return codes from the implementation. The overloads taking a list act on
     * the given entries.
     */
    public int display();

    public int display(List<ISFLnkLst> lnkLstList);

    public int displayNames();

    public int displayNames(List<ISFLnkLst> lnkLstList);

    public ISFLnkLst get();

    @Override
    public String toString();

    @Override
    public String toVerboseString();

}
