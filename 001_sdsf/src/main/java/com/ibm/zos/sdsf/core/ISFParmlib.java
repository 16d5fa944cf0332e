/*
 * Declares the operations on one parmlib data set: a data set name getter, int-returning display
 * and displayErrors actions that each accept an optional ISFParmlib target list, and get()
 * returning the same type.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFParmlib extends ISFBase {
    String getDSName();

    int display();

    int display(List<ISFParmlib> targets);

    int displayErrors();

    int displayErrors(List<ISFParmlib> targets);

    ISFParmlib get();

    @Override
    String toString();

    @Override
    String toVerboseString();
}
