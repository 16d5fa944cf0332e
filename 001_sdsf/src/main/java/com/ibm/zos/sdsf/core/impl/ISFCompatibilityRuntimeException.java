/*
 * Unchecked exception type for errors in the SDSF Java compatibility framework; each of its four
 * constructors passes its arguments straight to ISFRuntimeException, so message and cause handling
 * are inherited.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * Runtime exception for SDSF Java compatibility framework
 * errors.
 * 
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF Example Vendor 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH Example Vendor.")
public class ISFCompatibilityRuntimeException extends ISFRuntimeException
{
	/**
	 * Fixed serial version, so serialized instances stay compatible across builds of this class.
	 */
	private static final long serialVersionUID = 6116546503807486137L;

	public ISFCompatibilityRuntimeException()
	{
		super();
	}
	
	public ISFCompatibilityRuntimeException(String msg, Throwable t) 
	{
		super(msg,t);
	}

	public ISFCompatibilityRuntimeException(String msg) 
	{
		super(msg);
	}
	
	public ISFCompatibilityRuntimeException(Throwable t) 
	{
		super(t);
	}
	
}
