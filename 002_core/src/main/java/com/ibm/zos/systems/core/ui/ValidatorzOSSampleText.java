package com.ibm.zos.systems.core.ui;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.validators.ValidatorSpecialChar;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.zos.systems.core.IzOSMessages;
import com.ibm.zos.systems.core.zOSPlugin;

public class ValidatorzOSSampleText extends ValidatorSpecialChar implements IzOSMessages  
{
	public static final String Copyright = "(C) Copyright Example Corp. 2003, 2004  All Rights Reserved.";
		
	public final static String SPECIAL_CHARS = "Aa2"; // FOR NOW I'll DISALLOW THIS STRING
	
	/**
	 * Constructor
	 */	
	public ValidatorzOSSampleText()
	{
		super(SPECIAL_CHARS, false); // false is a Not - i.e. we DISALLOW these strings
		// set message ids
		super.setErrorMessages((((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage("TPFZ1004")), 
							   (((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage("TPFZ1005"))); 
	}
	
	public SystemMessage validate(String name)
	{
		// Because this returns null for every name, the disallowed string and messages set in the
		// constructor are not checked through this method.
		return null; // for now
	}
}
