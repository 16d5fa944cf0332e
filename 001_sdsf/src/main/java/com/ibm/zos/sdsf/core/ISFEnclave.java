package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFEnclave</code> interface provides the abstraction / encapsulation
 * for an enclave.
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFEnclave extends ISFBase {

	/**
	 * Quiesces the selected enclave.
	 * 
	 * @return The primary return code for the request.
	 */
	public int quiesce();

	/**
	 * Quiesces the specified enclaves.
	 * 
	 * @param isfEntries
	 *            The enclave entries you wish to perform the quiesce operation
	 *            on.
	 * @return The primary return code for the request.
	 */
	public int quiesce(List<ISFEnclave> isfEntries);

	/**
	 * Resumes the selected enclave that was previously quiesced.
	 * 
	 * @return The primary return code for the request.
	 */
	public int resume();

	/**
	 * Resumes the specified enclaves that were previously quiesced.
	 * 
	 * @param isfEntries
	 *            The enclave entries you wish to perform the resume operation
	 *            on.
	 * @return The primary return code for the request.
	 */
	public int resume(List<ISFEnclave> isfEntries);

	/**
	 * Returns the cloned enclave.
	 * 
	 * @return The cloned enclave.
	 */
	public ISFEnclave get();

	/**
	 * Returns the name for this enclave.
	 * 
	 * @return The name for this enclave.
	 */
	public String getName();

	/**
	 * Returns the owner job for this enclave.
	 * 
	 * @return The owner job for this enclave.
	 */
	public String getOwnerJob();

}
