package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.model.ISystemModelChangeEvent;
import com.ibm.etools.systems.model.ISystemModelChangeListener;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.etools.systems.subsystems.ServerLaunchType;
import com.ibm.etools.systems.subsystems.ServerLauncher;
import com.ibm.etools.systems.subsystems.impl.IBMServerLauncherImpl;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;

/**
 * Listener for RSE system model changes.
 */
public class RSESystemModelChangeListener implements 
	ISystemModelChangeListener {
	
	/**
	 * Location of supplied server, on target system.
	 */
	private static final String INSTALL_HOME = "dstore";

	/**
	 * Name of script to invoke to run server.
	 */
	private static final String START_COMMAND = "server.zseries";
		
	/**
	 * Called when something in the RSE model changes. We could get the creation 
	 * of a connection, a filterpool, a filter, etc.
	 */
	public void systemModelResourceChanged(ISystemModelChangeEvent event) 
	{
		// Are we adding an object? (event type 1)
		if (event.getEventType() != 1)
		{
			return;
		}
		
		// Is it a connection or host system we're adding? (resource type 2)
		if (event.getResourceType() != 2)
		{
			return;
		}
		
		// Every check returns quietly, so only an added z/OS connection with a universal file
		// subsystem and an IBM launcher is changed. Each instanceof test guards the cast that
		// follows it.
		if (event.getResource() instanceof SystemConnection == false) 
		{
			return;
		}
		
		SystemConnection createdConnection = (SystemConnection)event.getResource(); 
		
		// Only mess with z/OS systems
		if (createdConnection.getSystemType().equals("z/OS") == false)
		{
			// The system type must equal "z/OS" exactly, so the comparison is case-sensitive.
			return;
		}
		
		// Only mess with USS file subsystems
		RemoteFileSubSystem createdFileSubsystem = SystemPlugin.getTheSystemRegistry().getFileSubSystem(createdConnection);
		// A null or any other subsystem type fails this instanceof test and is skipped.
		if (createdFileSubsystem instanceof UniversalFileSubSystemImpl == false) 
		{
			return;
		}
		
		// Ok, good to go. A z/OS USS file subsystem was created
		UniversalFileSubSystemImpl createdSubSystem = (UniversalFileSubSystemImpl)createdFileSubsystem;
		ServerLauncher sl = createdSubSystem.getRemoteServerLauncher();
		if (sl instanceof IBMServerLauncherImpl == false)
		{
			return;
		}
	
		IBMServerLauncherImpl isl = (IBMServerLauncherImpl)sl;
		
		// Update server launcher with target path and initialization command for 
		// z/OS USS.
		isl.setServerScript(START_COMMAND);
		isl.setServerPath(INSTALL_HOME);
		// Daemon launch is turned off for these connections.
		isl.enableServerLaunchType(ServerLaunchType.DAEMON_LITERAL, false);
	}		
}
