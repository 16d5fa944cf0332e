/*
 * Marker interface shared by all z/OS subsystems to identify them.
 */
package com.ibm.zos.systems.core.subsystems;

public interface IzOSSubSystem 
{}
