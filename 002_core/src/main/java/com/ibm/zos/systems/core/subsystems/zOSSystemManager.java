package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.subsystems.impl.AbstractSystemManager;

public class zOSSystemManager extends AbstractSystemManager 
{
	public static final String Copyright = "(C) Copyright Example Corp. 2003, 2004  All Rights Reserved.";

	/**
	 * Created on the first call to getThezOSSystemManager and reused afterwards.
	 */
	private static zOSSystemManager inst = null;

	private zOSSystemManager() 
	{
		super();
	}

	/**
	 * Return the one true instance of the manager class
	 * 
	 * @return the one true instance of this class
	 */
	public static zOSSystemManager getThezOSSystemManager() 
	{
		if (inst == null) 
		{
			inst = new zOSSystemManager();
		}
		return inst;
	}

	public static boolean isInstantiated() 
	{
		// True only once the instance has been created.
		if (inst != null) 
		{
			return true;
		}
		return false;
	}

	/**
	 * Instantiate system object.
	 */
	public com.ibm.etools.systems.subsystems.ISystem createSystemObject(com.ibm.etools.systems.subsystems.SubSystem subsystem) 
	{
		// Each call builds a new zOSSystem for the given subsystem.
		return new zOSSystem(subsystem);
	}

	/**
	 * Cached subsystem common interface class.
	 */
	static Class commonInterfaceClass;

	public Class getSubSystemCommonInterface(SubSystem subsystem) 
	{
		// The interface is looked up by name once and kept in commonInterfaceClass; later calls
		// skip the lookup.
		Class commonInterface = commonInterfaceClass;
		if (commonInterface == null) 
		{
			try 
			{
				commonInterface = Class.forName("com.ibm.zos.systems.core.subsystems.IzOSSubSystem");
			} 
			catch (ClassNotFoundException e) 
			{
				// Turns the checked exception into an Error, so callers need no handler.
				throw new NoClassDefFoundError(e.getMessage());
			}
			commonInterfaceClass = commonInterface;
		}
		return commonInterface;
	}

	/**
	 * Determines whether the other subsystem shares the same physical system.
	 */
	public boolean sharesSystem(SubSystem otherSubSystem) 
	{
		// Any subsystem implementing IzOSSubSystem counts as sharing, including
		// zOSCommandSubSystem.
		return otherSubSystem instanceof IzOSSubSystem;
	}
}
