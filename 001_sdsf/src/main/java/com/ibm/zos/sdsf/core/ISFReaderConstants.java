package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS "
        + "Copyright Acme Systems 2010, 2019. Copyright Nimbus Labs "
        + "2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, "
        + "DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH ACME SYSTEMS.")
public final class ISFReaderConstants {

	private ISFReaderConstants() {

	}

	/**
	 * Command options that can be added to a start command.
	 */
	public enum StartOptions {
		NONE, 
		HOLD, 
		NOHOLD, 
		ALLOC,
		PURGE
	}
	/**
	 * Command options that can be added to a cancel command.
	 */
	public enum CancelOptions {
		NONE, 
		HOLD,
		NOHOLD,
		ALLOC,
		PURGE
	}
	/**
	 * Command options that can be added to a call command.
	 */
	public enum CallOptions {
		NONE, 
		/**
		 * Only the call options include CARDIMAGE; the other values repeat the start and cancel
		 * options.
		 */
		CARDIMAGE, 
		HOLD, 
		NOHOLD, 
		ALLOC, 
		PURGE
	}
}
