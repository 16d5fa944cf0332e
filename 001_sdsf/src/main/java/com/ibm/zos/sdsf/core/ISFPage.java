/*
 * Declares the operations on one system paging entry: a data set name getter and int-returning
 * display actions, each with an overload taking a list of ISFPage targets, plus get() returning an
 * ISFPage.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFPage extends ISFBase {
    String getDSName();

    int display();

    int display(List<ISFPage> targets);

    int displayCommon();

    int displayCommon(List<ISFPage> targets);

    int displayPageDel();

    int displayPageDel(List<ISFPage> targets);

    int displayLocal();

    int displayLocal(List<ISFPage> targets);

    int displayPLPA();

    int displayPLPA(List<ISFPage> targets);

    int displaySCM();

    int displaySCM(List<ISFPage> targets);

    ISFPage get();

    @Override
    String toString();

    @Override
    String toVerboseString();
}
