package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS "
        + "Copyright Acme Systems 2010, 2019. Copyright Nimbus Labs "
        + "2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, "
        + "DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH ACME SYSTEMS.")
public final class ISFPunchConstants {

	private ISFPunchConstants() {

	}

	/**
	 * Command options that can be added to a start command.
	 */
	public enum StartOptions {
		/**
		 * NONE is the first constant in each enum here and stands for no added option.
		 */
		NONE,
		AUTO,
		DEBUG,
		MANUAL,
		STOP,
		DEBUGOFF
	}

	/**
	 * Command options that can be added to a restart command.
	 */
	public enum RestartOptions {
		NONE,
		AUTO,
		DEBUG,
		JOB,
		MANUAL,
		RESCAN,
		STOP,
		/**
		 * DEBUGOFF comes last, so inserting a constant before it changes the ordinal of the later
		 * values.
		 */
		DEBUGOFF
	}

	/**
	 * Command options that can be added to a forward space command.
	 */
	public enum ForwardSpaceOptions {
		NONE,
		CKPT,
		DATASET,
		NOTE
	}

	/**
	 * Command options that can be added to a cancel command.
	 */
	public enum CancelOptions {
		NONE,
		GROUP,
		JOB,
		POSITION,
		STOP
	}

	/**
	 * Command options that can be added to a call command.
	 */
	public enum CallOptions {
		NONE,
		DEBUG,
		RESCHED,
		STOP,
		DEBUGOFF
	}

	/**
	 * Command options that can be added to a backspace command.
	 */
	public enum BackSpaceOptions {
		/**
		 * BackSpaceOptions has the same constants as ForwardSpaceOptions but is a separate type,
		 * so the two cannot be swapped.
		 */
		NONE,
		CKPT,
		DATASET,
		NOTE
	}
}
