package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.dftsubsystem.impl.DefaultSubSystemFactoryImpl;
import com.ibm.etools.systems.filters.SystemFilterPool;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.SubSystem;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Shell;

/**
 * Sample subsystem factory
 */
public class zOSFilesSubSystemFactory extends DefaultSubSystemFactoryImpl
{
	public zOSFilesSubSystemFactory() 
	{
		super();
	}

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
		// The port is editable here, unlike in the command subsystem factory.
		return true;
	}		

	protected SubSystem createSubSystemInternal(SystemConnection conn)
	{
		// The connection is not passed on; conn goes unused here.
		zOSFilesSubSystem subsys = new zOSFilesSubSystem();
		return subsys;
	}

	protected IAction getNewFilterPoolFilterAction(SystemFilterPool selectedPool, Shell shell)
	{
		// Behaves exactly as the inherited method.
		return super.getNewFilterPoolFilterAction(selectedPool, shell);
	}

}
