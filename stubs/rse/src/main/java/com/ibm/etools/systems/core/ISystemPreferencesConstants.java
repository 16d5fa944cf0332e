// Stand-in for the host IDE's remote-systems framework: the keys of its preferences.
package com.ibm.etools.systems.core;

/**
 * Declares no keys in this stub, unlike the framework's interface, which holds the preference key
 * constants.
 */
public interface ISystemPreferencesConstants {
}
