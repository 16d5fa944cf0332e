/*
 * Declares the operations on one network server: name, device name and status getters, and
 * int-returning actions such as callTCP, cancel, display, fail, restart, start, stop, sysCancel
 * and sysForce. It also declares three getters that return lists of related job devices, DD names
 * and memory entries. Each action has an overload taking a list of ISFNetworkServer targets.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFNetworkServer extends ISFBase {
    /**
     * Because this is marked deprecated, the compiler warns callers; getDevName is the other name
     * getter declared here.
     */
    @Deprecated
    String getName();

    String getDevName();

    String getStatus();

    int callTCP();

    int callTCP(List<ISFNetworkServer> targets);

    int cancel();

    int cancel(List<ISFNetworkServer> targets);

    int display();

    int display(boolean showDetail);

    int display(List<ISFNetworkServer> targets);

    int display(boolean showDetail, List<ISFNetworkServer> targets);

    int displayAppl();

    int displayAppl(List<ISFNetworkServer> targets);

    int displaySocket();

    int displaySocket(List<ISFNetworkServer> targets);

    /**
     * fail and sysCancel take a boolean before the optional target list, fast and reuse
     * respectively.
     */
    int fail(boolean fast);

    int fail(boolean fast, List<ISFNetworkServer> targets);

    int restart();

    int restart(List<ISFNetworkServer> targets);

    int start();

    int start(List<ISFNetworkServer> targets);

    int stop();

    int stop(List<ISFNetworkServer> targets);

    int sysCancel(boolean reuse);

    int sysCancel(boolean reuse, List<ISFNetworkServer> targets);

    int sysForce();

    int sysForce(List<ISFNetworkServer> targets);

    /**
     * Unlike the int-returning actions, these three getters declare ISFException, so callers must
     * catch or propagate it.
     */
    List<ISFJobDevice> getJobDevice() throws ISFException;

    List<ISFJobDDName> getJobDDName() throws ISFException;

    List<ISFJobMemory> getJobMemory() throws ISFException;

    ISFNetworkServer get();
}
