package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFApf</code> interface provides the abstraction / encapsulation
 * for an APF authorized library entry.
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFApf extends ISFBase {

	/**
	 * Displays the selected APF authorized library.
	 * 
	 * @return The primary return code for the request.
	 */
	public int display();

	/**
	 * Displays the specified selection of APF authorized libraries.
	 * 
	 * @param isfEntries
	 *            The APF authorized library entries you wish to perform the
	 *            display operation on.
	 * @return The primary return code for the request.
	 */
	public int display(List<ISFApf> isfEntries);

	/**
	 * Displays all APF authorized libraries.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayAll();

	/**
	 * Displays all APF authorized libraries.
	 * 
	 * @param isfEntries
	 *            The APF authorized library entries you wish to perform the
	 *            display operation on.
	 * @return The primary return code for the request.
	 */
	public int displayAll(List<ISFApf> isfEntries);

	/**
	 * Returns the cloned APF authorized library.
	 * 
	 * @return The cloned APF authorized library.
	 */
	public ISFApf get();

	/**
	 * Returns the name for this APF authorized library.
	 * 
	 * @return The name for this APF authorized library.
	 */
	public String getDSName();

	/**
	 * Returns the APF authorized library details as a string.
	 * 
	 * @return The APF authorized library details as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the APF authorized library details as a verbose string.
	 * 
	 * @return The APF authorized library details as a verbose string.
	 */
	@Override
	public String toVerboseString();

}
