package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFAsm</code> interface provides the abstraction / encapsulation
 * for the memory usage for an in-flight address space / task.
 * 
 * @see ISFAsmRunner
 * 
 * @see ISFJobDDName
 * 
 * @see ISFJobDevice
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFAsm extends ISFBase {

	/**
	 * Returns the cloned address space in-flight memory usage.
	 * 
	 * @return The cloned address space in-flight memory usage.
	 */
	public ISFAsm get();

	/**
	 * Returns the name for this address space.
	 * 
	 * @return The name for this address space.
	 */
	public String getJName();

	/**
	 * Returns a list of all job devices for this address space.
	 * 
	 * @return A list of all job devices for this address space.
	 * 
	 * @throws ISFException
	 *             If an error occurs.
	 */
	public List<ISFJobDevice> getJobDevice() throws ISFException;

	/**
	 * Returns a list of all DD statements for this address space.
	 * 
	 * @return A list of all DD statements for this address space.
	 * 
	 * @throws ISFException
	 *             If an error occurs.
	 */
	public List<ISFJobDDName> getJobDDName() throws ISFException;

	/**
	 * Returns a list of the job memory entries for this address space.
	 * 
	 * @return A list of the job memory entries for this address space.
	 * 
	 * @throws ISFException
	 *             If an error occurs.
	 */
	public List<ISFJobMemory> getJobMemory() throws ISFException;

	/**
	 * Returns the address space in-flight memory usage detail as a string.
	 * 
	 * @return The address space in-flight memory usage detail as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the address space in-flight memory usage detail as a verbose
	 * string.
	 * 
	 * @return The address space in-flight memory usage detail as a verbose
	 *         string.
	 */
	@Override
	public String toVerboseString();

}
