package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFDynx</code> interface provides the abstraction / encapsulation
 * for a dynamic exit.
 * 
 * @see ISFDynxRunner
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFDynx extends ISFBase {

	/**
	 * Displays the selected dynamic exit.
	 * 
	 * @return The primary return code for the request.
	 */
	public int display();

	/**
	 * Displays the specified dynamic exits.
	 * 
	 * @param isfEntries
	 *            The dynamic exit entries you wish to perform the display
	 *            operation on.
	 * @return The primary return code for the request.
	 */
	public int display(List<ISFDynx> isfEntries);

	/**
	 * Displays all dynamic exits.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayAll();

	/**
	 * Displays all dynamic exits.
	 * 
	 * @param isfEntries
	 *            The dynamic exit entries you wish to perform the display all
	 *            operation on.
	 * @return The primary return code for the request.
	 */
	public int displayAll(List<ISFDynx> isfEntries);

	/**
	 * Displays all implicit dynamic exits.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayAllImp();

	/**
	 * Displays all implicit dynamic exits.
	 * 
	 * @param isfEntries
	 *            The dynamic exit entries you wish to perform the display all
	 *            implicit operation on.
	 * @return The primary return code for the request.
	 */
	public int displayAllImp(List<ISFDynx> isfEntries);

	/**
	 * Displays dynamic exit diagnostic information.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayDiag();

	/**
	 * Displays dynamic exit diagnostic information.
	 * 
	 * @param isfEntries
	 *            The dynamic exit entries you wish to perform the display
	 *            diagnostic operation on.
	 * @return The primary return code for the request.
	 */
	public int displayDiag(List<ISFDynx> isfEntries);

	/**
	 * Displays installation dynamic exits.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayInstallation();

	/**
	 * Displays installation dynamic exits.
	 * 
	 * @param isfEntries
	 *            The dynamic exit entries you wish to perform the display
	 *            installation operation on.
	 * @return The primary return code for the request.
	 */
	public int displayInstallation(List<ISFDynx> isfEntries);

	/**
	 * Displays the dynamic exits that are not program exits.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayNotProgram();

	/**
	 * Displays the dynamic exits that are not program exits.
	 * 
	 * @param isfEntries
	 *            The dynamic exit entries you wish to perform the display not
	 *            program operation on.
	 * @return The primary return code for the request.
	 */
	public int displayNotProgram(List<ISFDynx> isfEntries);

	/**
	 * Displays the dynamic exits that are program exits.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayProgram();

	/**
	 * Displays the dynamic exits that are program exits.
	 * 
	 * @param isfEntries
	 *            The dynamic exit entries you wish to perform the display
	 *            program operation on.
	 * @return The primary return code for the request.
	 */
	public int displayProgram(List<ISFDynx> isfEntries);

	/**
	 * Returns the cloned dynamic exit.
	 * 
	 * @return The cloned dynamic exit.
	 */
	public ISFDynx get();

	/**
	 * Returns the name for this dynamic exit.
	 * 
	 * @return The name for this dynamic exit.
	 */
	public String getName();

	/**
	 * Returns the dynamic exit details as a string.
	 * 
	 * @return The dynamic exit details as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the dynamic exit details as a verbose string.
	 * 
	 * @return The dynamic exit details as a verbose string.
	 */
	@Override
	public String toVerboseString();

}
