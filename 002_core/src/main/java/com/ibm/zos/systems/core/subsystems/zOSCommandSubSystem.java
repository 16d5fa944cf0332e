/*
 * Command subsystem that answers every command with a fixed reply instead of running it. It uses
 * the shared z/OS system manager, and because it implements IzOSSubSystem, that manager treats it
 * as sharing one physical system with other z/OS subsystems.
 */
package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.subsystems.RemoteCmdSubSystem;
import com.ibm.etools.systems.subsystems.impl.AbstractSystemManager;
import com.ibm.etools.systems.subsystems.impl.RemoteCmdSubSystemImpl;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

public class zOSCommandSubSystem extends RemoteCmdSubSystemImpl implements RemoteCmdSubSystem, IzOSSubSystem
{

	public zOSCommandSubSystem()
	{
		
	}
	
	public zOSCommandSubSystem(SystemConnection conn)
	{
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.etools.systems.subsystems.impl.RemoteCmdSubSystemImpl#internalRunCommand(org.eclipse.core.runtime.IProgressMonitor, java.lang.String, java.lang.Object)
	 */
	protected Object[] internalRunCommand(IProgressMonitor monitor, String command, Object context) throws InvocationTargetException, InterruptedException, SystemMessageException 
	{
		// TODO - the command is not sent anywhere yet; a fixed response is returned
		String[] msgs = new String[1];
		// Each call returns a one-element array, so callers get the same single line whatever the
		// command or context.
		msgs[0] = new String("test response");
		return msgs;
	}

	public AbstractSystemManager getSystemManager() {
		// Every subsystem gets the same manager instance, which is created on first use.
		return zOSSystemManager.getThezOSSystemManager();
	}

	public String getObjectKey(Object object) {
		// Objects have no keys here, and getObjectWithKey likewise resolves none.
		return null;
	}

	public Object getObjectWithKey(String key) {
		return null;
	}
}
