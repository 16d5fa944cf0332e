/*
 * Declares the operations on one node: number and name getters, and int-returning display, hold,
 * release, resetLines and startNetworking actions, with display also split into connection, line
 * and path views. Each action has an overload taking a list of ISFNode targets, and get() returns
 * an ISFNode.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFNode extends ISFBase {
    /**
     * The node number is returned as a String, not as a numeric type.
     */
    String getNodeNumber();

    String getNodeName();

    int display();

    int display(List<ISFNode> targets);

    int display(boolean showDetail);

    int display(boolean showDetail, List<ISFNode> targets);

    int displayConnections();

    int displayConnections(List<ISFNode> targets);

    int displayLines();

    int displayLines(List<ISFNode> targets);

    int displayPaths();

    int displayPaths(List<ISFNode> targets);

    int hold();

    int hold(List<ISFNode> targets);

    int release();

    int release(List<ISFNode> targets);

    int resetLines();

    int resetLines(List<ISFNode> targets);

    int startNetworking();

    int startNetworking(List<ISFNode> targets);

    ISFNode get();
}
