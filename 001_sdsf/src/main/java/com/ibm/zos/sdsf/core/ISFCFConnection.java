package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFCFConnection</code> interface provides the abstraction /
 * encapsulation for a coupling facility connection.
 * 
 * @see ISFCFConnectionRunner
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFCFConnection extends ISFBase {

	/**
	 * Displays the selected connection.
	 * 
	 * @return The primary return code for the request.
	 */
	public int display();

	/**
	 * Displays the specified coupling facility connection.
	 * 
	 * @param isfEntries
	 *            The coupling facility connection entries you wish to perform
	 *            the action against.
	 * @return The primary return code for the request.
	 */
	public int display(List<ISFCFConnection> isfEntries);

	/**
	 * Displays all coupling facility connections.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayAll();

	/**
	 * Displays all coupling facility connections.
	 * 
	 * @param isfEntries
	 *            The coupling facility connection entries you wish to perform
	 *            the action against.
	 * @return The primary return code for the request.
	 */
	public int displayAll(List<ISFCFConnection> isfEntries);

	/**
	 * Displays the coupling facility structures of the selected connection.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayStructure();

	/**
	 * Displays the coupling facility structures of the specified connections.
	 * 
	 * @param isfEntries
	 *            The coupling facility connection entries you wish to perform
	 *            the action against.
	 * @return The primary return code for the request.
	 */
	public int displayStructure(List<ISFCFConnection> isfEntries);

	/**
	 * Returns the cloned coupling facility connection.
	 * 
	 * @return The cloned coupling facility connection.
	 */
	public ISFCFConnection get();

	/**
	 * Returns the name for this coupling facility connection.
	 * 
	 * @return The name for this coupling facility connection.
	 */
	public String getName();

	/**
	 * Returns the coupling facility connection details as a string.
	 * 
	 * @return The coupling facility connection details as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the coupling facility connection details as a verbose string.
	 * 
	 * @return The coupling facility connection details as a verbose string.
	 */
	@Override
	public String toVerboseString();

}
