package com.ibm.zos.sdsf.sample;

import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRunner;
import com.ibm.zos.sdsf.util.annotations.Copyright;

/**
 * This sample program demonstrates how to use ISFRunner to trigger the stateless
 * who command.
 * 
 */
@Copyright(
		"Copyright Example Vendor. All rights reserved."
)
public final class ISFWhoCommandSample {

	/**
	 * Constructor for ISFWhoCommandSample.
	 * 
	 */
	private ISFWhoCommandSample() {}

	/**
	 * Do work.
	 * 
	 */
	private void run() {

		// no request settings for stateless commands like who command
		final ISFRunner isfRunner = new ISFRunner();

		// who needs no request settings. Its return code decides whether responses are shown.
		final int rc = isfRunner.who();
		final ISFRequestResults results = isfRunner.getRequestResults();

		// Messages print on stdout whatever the return code.
		results.printMessageList(System.out);
		if (rc == 0) {
			// Responses print only when rc is 0.
			for (final String resp : results.getResponseList()) {
				System.out.println(resp);
			}
		}
	}

	/**
	 * Main method for ISFWhoCommandSample. 
	 * 
	 * @param args (not used)
	 */
	public static void main(String[] args) {
		new ISFWhoCommandSample().run();

	}

}
