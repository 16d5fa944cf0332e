// Stand-in for the host IDE's toolkit: a live connection to a z/OS host.
package com.ibm.tpf.util;

public interface IzOSSystem {
}
