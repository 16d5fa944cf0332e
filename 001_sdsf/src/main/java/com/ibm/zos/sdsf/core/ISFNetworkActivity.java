/*
 * Declares the operations on one network activity entry: a job name getter, int-returning
 * displayAll, displayByteInfo, displayConnection and displayRoute actions, and get() returning an
 * ISFNetworkActivity. Each display action has an overload that also takes a list of further
 * ISFNetworkActivity targets.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFNetworkActivity extends ISFBase {
    String getJName();

    int displayAll(boolean showDetail);

    /**
     * The targets overload acts on the given list as well as this object in one call, and returns
     * a single int.
     */
    int displayAll(boolean showDetail, List<ISFNetworkActivity> targets);

    int displayByteInfo(boolean showDetail);

    int displayByteInfo(boolean showDetail, List<ISFNetworkActivity> targets);

    int displayConnection(boolean showDetail);

    int displayConnection(boolean showDetail, List<ISFNetworkActivity> targets);

    /**
     * displayRoute has four overloads, adding showDetail, then counters, then a target list; only
     * the last one takes targets.
     */
    int displayRoute();

    int displayRoute(boolean showDetail);

    int displayRoute(boolean showDetail, boolean counters);

    int displayRoute(boolean showDetail, boolean counters,
            List<ISFNetworkActivity> targets);

    ISFNetworkActivity get();

    @Override
    String toString();

    @Override
    String toVerboseString();
}
