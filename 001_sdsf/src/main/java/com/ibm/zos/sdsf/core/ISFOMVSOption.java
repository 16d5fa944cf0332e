/*
 * Declares the operations on one OMVS option: a name getter, int-returning displayOMVS and nolimit
 * actions, each with an overload taking ISFOMVSOption targets, and get() returning the same type.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFOMVSOption extends ISFBase {
    String getName();

    int displayOMVS();

    int displayOMVS(List<ISFOMVSOption> targets);

    int nolimit();

    int nolimit(List<ISFOMVSOption> targets);

    ISFOMVSOption get();

    @Override
    String toString();

    @Override
    String toVerboseString();
}
