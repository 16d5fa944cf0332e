// Stand-in for the host IDE's toolkit: a resource an action may run on.
package com.ibm.tpf.connectionmgr.core;

public interface IValidResource {
}
