// Stand-in for the host IDE's remote-systems framework: a pool of filters of remote objects.
package com.ibm.etools.systems.filters;

public interface SystemFilterPool {
}
