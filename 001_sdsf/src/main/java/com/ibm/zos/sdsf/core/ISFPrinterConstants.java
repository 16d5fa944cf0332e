/*
 * Groups the option enums taken by the printer commands in ISFPrinter. There is one enum per
 * command that accepts options.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CO. 5650-ZOS Copyright Example Co. 2010, 2019. Copyright Sample Labs Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CO.")
@Version("%I%")
public final class ISFPrinterConstants
{
	/**
	 * Start options
	 */
	public static enum StartOptions
	{
		/**
		 * start and its property-change variants take these options as an EnumSet, so several can
		 * be combined in one call.
		 */
		NONE, AUTO, DEBUG, MANUAL, STOP, DEBUGOFF
	};

	/**
	 * Restart options
	 */
	public static enum RestartOptions
	{
		NONE, AUTO, DEBUG, HOLD, JOB, MANUAL, RELOAD, RESCAN, STOP, DEBUGOFF
	};

	/**
	 * Forward space options
	 */
	public static enum ForwardSpaceOptions
	{
		/**
		 * The forward space and back space options share names but are separate types. A
		 * BackSpaceOptions value therefore cannot be passed to forwardSpace, and the reverse also
		 * holds.
		 */
		NONE, CKPT, DATASET, NOTE
	};

	/**
	 * Back space options
	 */
	public static enum BackSpaceOptions
	{
		NONE, CKPT, DATASET, NOTE
	};

	/**
	 * Cancel options
	 */
	public static enum CancelOptions
	{
		/**
		 * cancel takes one CancelOptions value rather than an EnumSet, so only one option applies
		 * per call.
		 */
		NONE, GROUP, JOB, POSITION, STOP
	};

	/**
	 * Call options
	 */
	public static enum CallOptions
	{
		NONE, DEBUG, RESCHED, STOP, DEBUGOFF
	};

	/**
	 * The constructor is private and empty, and the class is final, so it cannot be instantiated
	 * or subclassed.
	 */
	private ISFPrinterConstants()
	{
	}
}
