package com.ibm.zos.sdsf.sample;

import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFRunner;
import com.ibm.zos.sdsf.util.annotations.Copyright;

/**
 * This sample program demonstrates how to use ISFRunner to send a /command to
 * z/OS through SDSF.
 * 
 */
@Copyright(
		"Copyright Example Vendor. All rights reserved."
)
public final class ISFSlashCommandSample {

	// The number of characters to use when deriving the console name 
	private static final int MAX_USERID_LENGTH = 8;

	/**
	 * Constructor for ISFSlashCommandSample.
	 * 
	 */
	private ISFSlashCommandSample() {}

	/**
	 * Do work.
	 * 
	 * @param args command keystring to send to z/OS through SDSF
	 * 
	 */
	private void run(final String[] args) {

		// Checked before any request is built, so an empty command never reaches SDSF.
		if (args.length == 0) {
			throw new IllegalArgumentException("No command provided.");
		}

		final ISFRequestSettings rs = new ISFRequestSettings();

		// Set console name 
		final StringBuilder sb = getDefaultConsoleName();
		// The console name is taken from the user.name property, padded when short.
		rs.addISFCons(sb.toString());

		final ISFRunner isfRunner = new ISFRunner(rs);
		// All arguments are passed together as the command.
		isfRunner.system(args);
		final ISFRequestResults results = isfRunner.getRequestResults();

		// Messages print before the command responses.
		for (final String msg : results.getMessageList()) {
			System.out.println(msg);
		}

		for (final String resp : results.getResponseList()) {
			System.out.println(resp);
		}

	}

	/**
	 * Get default console name
	 * 
	 * @return String containing default console name.
	 */
	private static StringBuilder getDefaultConsoleName() {
		// A user name "ABC" gives "ABCx". Names of 8 or more characters are used unchanged, not
		// truncated. A null user.name makes this constructor throw NullPointerException.
		final StringBuilder consoleName = new StringBuilder(System.getProperty("user.name"));
		if (consoleName.length() < MAX_USERID_LENGTH) {
			// Userid is shorter than 8 characters.
			// Append a padding character ("x") to derive the console name.
			consoleName.append("x");
		}
		return consoleName;
	}

	/**
	 * Main method for ISFSlashCommandSample. 
	 * 
	 * @param args command keystring to send to z/OS through SDSF
	 */
	public static void main(final String[] args) {
		new ISFSlashCommandSample().run(args);
	}

}
