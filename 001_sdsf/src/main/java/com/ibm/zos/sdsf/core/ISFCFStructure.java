package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFCFStructure</code> interface provides the abstraction /
 * encapsulation for a coupling facility structure.
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFCFStructure extends ISFBase {

	/**
	 * Displays the selected coupling facility structure.
	 * 
	 * @return The primary return code for the request.
	 */
	public int display();

	/**
	 * Displays the specified coupling facility structure.
	 * 
	 * @param isfEntries
	 *            The coupling facility structure entries you wish to perform
	 *            the action against.
	 * @return The primary return code for the request.
	 */
	public int display(List<ISFCFStructure> isfEntries);

	/**
	 * Displays all coupling facility structures.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayAll();

	/**
	 * Displays all coupling facility structures.
	 * 
	 * @param isfEntries
	 *            The coupling facility structure entries you wish to perform
	 *            the action against.
	 * @return The primary return code for the request.
	 */
	public int displayAll(List<ISFCFStructure> isfEntries);

	/**
	 * Returns the cloned coupling facility structure.
	 * 
	 * @return The cloned coupling facility structure.
	 */
	public ISFCFStructure get();

	/**
	 * Returns the name for this coupling facility structure.
	 * 
	 * @return The name for this coupling facility structure.
	 */
	public String getStrName();

	/**
	 * Returns the coupling facility structure details as a string.
	 * 
	 * @return The coupling facility structure details as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the coupling facility structure details as a verbose string.
	 * 
	 * @return The coupling facility structure details as a verbose string.
	 */
	@Override
	public String toVerboseString();

}
