package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemFactoryImpl;

/**
 * A factory class for our customization of the universal file subsystem. 
 * Allows us to customize the UI for this subsystem.
 */
public class USSFileSubSystemFactory extends UniversalFileSubSystemFactoryImpl
{
	/**
	 * Both overrides return false, so compile actions and user-defined actions are not offered for
	 * this subsystem.
	 */
	public boolean supportsCompileActions()
	{
		return false;
	}
	
	public boolean supportsUserDefinedActions()
	{
		return false;
	}
}
