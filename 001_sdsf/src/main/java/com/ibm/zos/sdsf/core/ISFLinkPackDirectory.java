/*
 * Declares the view of one Link Pack Directory entry on top of the ISFBase contract: its module
 * name, a get method returning the same type, and short and verbose string forms.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * An in memory representation of a Link Pack Directory entry.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFLinkPackDirectory extends ISFBase {

    public String getModName();

    public ISFLinkPackDirectory get();

    @Override
    public String toString();

    @Override
    public String toVerboseString();

}
