package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * The <code>ISFCommonStorageRemaining</code> interface provides the abstraction
 * / encapsulation for the remaining available common storage.
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFCommonStorageRemaining extends ISFBase {

	/**
	 * Returns the cloned common storage remaining entry.
	 * 
	 * @return The cloned common storage remaining entry.
	 */
	public ISFCommonStorageRemaining get();

	/**
	 * Returns the name for this common storage remaining entry.
	 * 
	 * @return The name for this common storage remaining entry.
	 */
	public String getName();

	/**
	 * Returns the common storage remaining details as a string.
	 * 
	 * @return The common storage remaining details as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the common storage remaining details as a verbose string.
	 * 
	 * @return The common storage remaining details as a verbose string.
	 */
	@Override
	public String toVerboseString();

}
