/*
 * Validator for a whole number meant to lie between 13 and 20. Its empty, invalid and out-of-range
 * messages are loaded from the plugin's message catalog, but its validate override currently
 * accepts any input.
 */
package com.ibm.zos.systems.core.ui;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.validators.ValidatorIntegerRangeInput;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.zos.systems.core.zOSPlugin;

public class ValidatorzOSSampleNumber extends ValidatorIntegerRangeInput
{
	public static final String Copyright = "(C) Copyright Example Corp. 2003, 2004  All Rights Reserved.";
	
	public final static int MIN_VALUE = 13;
	public final static int MAX_VALUE = 20;
	
	/**
	 * Constructor
	 */	
	public ValidatorzOSSampleNumber()
	{
		super(MIN_VALUE, MAX_VALUE);
		// The message ids are passed in the order empty, invalid, range, and the plugin must be an
		// AbstractTPFPlugin or the cast fails.
		super.setErrorMessages(((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage("TPFZ1001"), // empty msg
							   ((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage("TPFZ1002"), // invalid msg
							   ((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage("TPFZ1003")); // range msg
	}

	/**
	 * Currently accepts every value.
	 */
	public SystemMessage validate(String nbr)
	{
		return null; // valid for now
	}

	/**
	 * Return maximum allowed length
	 */	
	public int getMaximumNameLength()
	{
		// This is the digit count of MAX_VALUE, so 20 gives 2 characters.
		return String.valueOf(MAX_VALUE).length();
	}	
}
