package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * <p>JESPlex is the interface that can be used for 
 * operations which affect a JESplex in JES2</p>
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJESPlex extends ISFBase {


	/**
	 * Returns the JESPlex name
	 * 
	 * @return the JESPlex name
	 */
	public String getName();

	/**
	 * Returns the JESPlex status 
	 * 
	 * @return the JESPlex status
	 */
	public String getStatus();

	/**
	 * Display this JESPlex.
	 * @param jsonPanelFormat boolean
	 * @return int
	 */
	public int display(boolean jsonPanelFormat);
	/**
	 * Display a list of JESPlexes.
	 * @param jsonPanelFormat boolean
	 * @param instances list of ISFJESPlex instances
	 * @return int
	 */
	public int display(boolean jsonPanelFormat, List<ISFJESPlex> instances);

	/**
	 * Flush this instance
	 * @return int
	 */
	public int flush();
	/**
	 * Flush a list of  JESPlex elements.
	 * @param instances specifies a list of JESplexes to flush
	 * @return int
	 */
	public int flush(List<ISFJESPlex> instances);

	/**
	 *
	 * Display JES config series monitor overview.
	 * @return int
	 */
	public int monitor();
	/**
	 *
	 * Display JES config series monitor overview.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int monitor(List<ISFJESPlex> instances);
	/**
	 * 
	 * Display JES config series monitor nodes.
	 * @return int
	 */
	public int monitorDetails();
	/**
	 *
	 * Display JES config series monitor nodes.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int monitorDetails(List<ISFJESPlex> instances);
	/**
	 *
	 * Display JES config series monitor history records.
	 * @return int
	 */
	public int monitorHistory();
	/**
	 *
	 * Display JES config series monitor history records.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int monitorHistory(List<ISFJESPlex> instances);

	/**
	 *
	 * Initiate JES config series monitor scan.
	 * @return int
	 */
	public int monitorStart();
	/**
	 *
	 * Initiate JES config series monitor scan.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int monitorStart(List<ISFJESPlex> instances);

	/**
	 *
	 * Display JES config series monitor state.
	 * @return int
	 */
	public int monitorState();
	/**
	 *
	 * Display JES config series monitor state.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int monitorState(List<ISFJESPlex> instances);
	/**
	 *
	 * Display JES config series monitor status.
	 * @return int
	 */
	public int monitorStatus();
	/**
	 *
	 * Display JES config series monitor status.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int monitorStatus(List<ISFJESPlex> instances);
	/**
	 *
	 * Stop JES config series monitor.
	 * @return int
	 */
	public int monitorStop();
	/**
	 *
	 * Stop JES config series monitor.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int monitorStop(List<ISFJESPlex> instances);

	/**
	 * Reset JESPlex.
	 * @return int
	 */
	public int reset();
	/**
	 * Reset JESPlexes.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int reset(List<ISFJESPlex> instances);
	/**
	 * Restart JESPlex.
	 * @return int
	 */
	public int restart();
	/**
	 * Restart JESPlexes.
	 * @param instances specifies a list of JESplexes
	 * @return int
	 */
	public int restart(List<ISFJESPlex> instances);
	/**
	 * Start JESPlex.
	 * @return int
	 */
	public int start();
	/**
	 * Start JESPlexes.
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int start(List<ISFJESPlex> instances);
	/**
	 * 
	 * Start scheduling.
	 * @return int
	 */
	public int startScheduling();
	/**
	 * 
	 * Start scheduling.
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int startScheduling(List<ISFJESPlex> instances);
	/**
	 * 
	 * Stop the JES subsystem.
	 * @return int
	 */
	public int stop();
	/**
	 * 
	 * Stop the JES subsystem.
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int stop(List<ISFJESPlex> instances);
	/**
	 * 
	 * Stop the JES subsystem with ABEND.
	 * @return int
	 */
	public int stopAbend();
	/**
	 * 
	 * Stop the JES subsystem with ABEND.
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int stopAbend(List<ISFJESPlex> instances);
	/**
	 * 
	 * Stop the JES subsystem quickly.
	 * @return int
	 */
	public int stopQuick();
	/**
	 * 
	 * Stop the JES subsystem quickly.
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int stopQuick(List<ISFJESPlex> instances);
	/**
	 * 
	 * Stop scheduling.
	 * @return int
	 */
	public int stopScheduling();
	/**
	 * 
	 * Stop scheduling.
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int stopScheduling(List<ISFJESPlex> instances);

	/**
	 * 
	 * Stop the JES subsystem with terminate.
	 * @return int
	 */
	public int stopTerminate();
	/**
	 * 
	 * Stop the JES subsystem with terminate.
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int stopTerminate(List<ISFJESPlex> instances);
	/**
	 * 
	 * Vary offline. 
	 * @return int
	 */
	public int varyOffline();
	/**
	 * 
	 * Vary offline. 
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int varyOffline(List<ISFJESPlex> instances);
	/**
	 * 
	 * Vary online. 
	 * @return int
	 */
	public int varyOnline();
	/**
	 * 
	 * Vary online. 
	 * @param instances specifies a list of instances
	 * @return int
	 */
	public int varyOnline(List<ISFJESPlex> instances);

	/**
	 * Get the underlying ISFJESPlex instance
	 * 
	 * @return ISFJESPlex instance
	 */
	public ISFJESPlex get();

}
