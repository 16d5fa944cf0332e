/*
 * Declares the operations on one network connection: device name and status getters, plus cancel,
 * display, restart, start, startNetworking and stop actions that each return an int. Every action
 * has an overload taking a list of ISFNetworkConnection targets, and get() returns an
 * ISFNetworkConnection.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFNetworkConnection extends ISFBase {
    String getDevName();

    String getStatus();

    int cancel();

    int cancel(List<ISFNetworkConnection> targets);

    /**
     * display has four overloads that combine an optional showDetail flag with an optional target
     * list.
     */
    int display();

    int display(boolean showDetail);

    int display(List<ISFNetworkConnection> targets);

    int display(boolean showDetail, List<ISFNetworkConnection> targets);

    int restart();

    int restart(List<ISFNetworkConnection> targets);

    int start();

    int start(List<ISFNetworkConnection> targets);

    int startNetworking();

    int startNetworking(List<ISFNetworkConnection> targets);

    int stop();

    int stop(List<ISFNetworkConnection> targets);

    ISFNetworkConnection get();
}
