// Stand-in for the host IDE's remote-systems framework: the constants of remote editing.
package com.ibm.etools.systems.core.resources;

/**
 * Declares no constants in this stub, unlike the framework's interface, which holds the keys of
 * remote editing.
 */
public interface ISystemRemoteEditConstants {
}
