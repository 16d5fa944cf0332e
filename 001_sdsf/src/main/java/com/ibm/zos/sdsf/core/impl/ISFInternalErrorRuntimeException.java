/*
 * Unchecked exception for internal errors that carries only a message, which it passes unchanged
 * to ISFRuntimeException.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * Runtime exception for internal errors.
 *
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright ExampleCo Corp. 2010, 2019. Copyright Sample Labs, LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLECO CORP.")
public class ISFInternalErrorRuntimeException extends ISFRuntimeException {

	/** Serial version UID. */
	private static final long serialVersionUID = -4882363781121193028L;

	/**
	 * Instantiates a new exception.
	 */
	public ISFInternalErrorRuntimeException(String message) {
		// The message is the only state kept, and no cause is attached.
		super(message);
	}
}
