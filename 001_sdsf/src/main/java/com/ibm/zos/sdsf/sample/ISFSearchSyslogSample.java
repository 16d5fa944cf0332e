package com.ibm.zos.sdsf.sample;

import com.ibm.zos.sdsf.core.ISFLogRunner;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.util.annotations.Copyright;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This sample program demonstrates how to use ISFLogRunner to perform a
 * search in the SYSLOG manually, rather than letting ISFLogRunner
 * search for the string.
 * 
 */
@Copyright(
	"Copyright Example Vendor. All rights reserved."
)
public final class ISFSearchSyslogSample {

	/**
	 * Maximum message lines to return.
	 */
	private static final int MAX_LINE_LIM = 100000;

	/**
	 * The search string array to use.
	 */
	private final String[] search_;

	/**
	 * Constructor for ISFSearchSysLogSample.
	 * 
	 * @param args the search strings
	 */
	private ISFSearchSyslogSample(final String[] args) {
		// Cloned so later changes to the caller's array cannot alter the search strings.
		this.search_ = args.clone();
	}

	/**
	 * Do work.
	 * 
	 */
	private void run() {

		// **** some common set up stuff...

		// initialize dates
		final Calendar cal = Calendar.getInstance();
		final DateFormat dfDate = new SimpleDateFormat("MM/dd/yyyy");
		final DateFormat dfTime = new SimpleDateFormat("HH:mm:ss");
		final Date dateEnd = cal.getTime();
		// change to "now - 1 day"
		cal.add(Calendar.DATE, - 1);
		final Date dateBegin = cal.getTime();
		
		// **** do the log here ****
		final ISFRequestSettings isfReq = new ISFRequestSettings();
		// The start time uses dateEnd's time with dateBegin's date, giving exactly the last day up
		// to now.
		isfReq.addISFLogStartTime(dfTime.format(dateEnd));
		isfReq.addISFLogStartDate(dfDate.format(dateBegin));
		isfReq.addISFLogStopTime(dfTime.format(dateEnd));
		isfReq.addISFLogStopDate(dfDate.format(dateEnd));
		isfReq.addISFLineLim(MAX_LINE_LIM);

		final ISFLogRunner isfLogRunner = new ISFLogRunner(isfReq);
		final ISFRequestResults isfReqResults = isfLogRunner
				.getRequestResults();

		// **** the meat and potatoes...

		// make the SDSF call to get the output list
		isfLogRunner.readSyslog();
        // Messages go to stderr, so matched lines on stdout stay separate.
        isfReqResults.printMessageList(System.err);

        // search response list manually for the keystrings
		doSearch(search_, isfReqResults.getResponseList());
	}

	/**
	 * Do search. For each line, check whether the line contains any of the
	 * search strings; if so, print out that line. 
	 * 
	 * @param searchArray array containing the search strings
	 * @param responseList list of log lines to search
	 */
	private void doSearch(final String[] searchArray,
						  final List<String> responseList) {

		int linesFound = 0;

		// A null response list skips the search and reports 0 lines found.
		if (responseList != null) {
			System.out.println("Searching " + responseList.size()
					+ " lines for " + Arrays.toString(searchArray) + " ...");
			for (final String line : responseList) {
				for (final String keystring : searchArray) {
					// Case-sensitive substring test. An empty keystring matches every line.
					if (line.indexOf(keystring) >= 0) {
						// Found keystring
						linesFound++;
						System.out.println(line);
						// Stop at the first matching keystring so a line is printed and counted
						// once, even when it contains several keystrings.
						break;
					}

				}

			}

		}

		// Print out number of lines where keystrings were found.
		System.out.println("Number of lines found: " + linesFound + ".");
	}

	
	/**
	 * Main method for ISFSearchSyslogSample. Command line requires at least one
	 * (keystring) argument to search for.
	 * 
	 * @param args list of search terms
	 */
	public static void main(final String[] args) {

		// Validate arguments
		if (args.length == 0) {
			// Without a keystring no line could ever match, so the run is refused up front.
			throw new IllegalArgumentException(
					"At least one search string argument is required.");
		}
		 
		new ISFSearchSyslogSample(args).run();
	}
}
