package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.dftsubsystem.impl.DefaultSubSystemFactoryImpl;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.SubSystem;

public class zOSCommandSubSystemFactory extends DefaultSubSystemFactoryImpl 
{
	/**
	 * User ids are always treated as case insensitive.
	 */
	public boolean isCaseSensitive()
	{
		return false;
	}

	/**
	 * Can a port be specified for this subsystem type?
	 */
	public boolean isPortEditable()
	{
		// Unlike the files factory, the port cannot be set for command subsystems.
		return false;
	}		

	public boolean supportsCommands() {
		return true;
	}	

	protected SubSystem createSubSystemInternal(SystemConnection conn)
	{
		// The connection is handed to a constructor that does not keep it.
		zOSCommandSubSystem subsys = new zOSCommandSubSystem(conn);
		return subsys;
	}

}
