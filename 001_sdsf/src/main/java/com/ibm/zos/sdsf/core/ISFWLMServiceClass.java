/*
 * Declares one WLM service class as the caller sees it: its name, a get method typed to this
 * interface, and plain and verbose string forms.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFWLMServiceClass extends ISFBase
{
	public String getName();

	/**
	 * The return type is this interface, so callers get an ISFWLMServiceClass back without a cast.
	 */
	public ISFWLMServiceClass get();

	public String toString();

	public String toVerboseString();
}
