/*
 * Declares one WLM resource as the caller sees it: two accessors for the resource name, a get
 * method typed to this interface, and two display calls, one with a list argument and one without.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFWLMResource extends ISFBase
{
	public String getResource();
	/**
	 * Deprecated; getResource is the accessor declared beside it.
	 */
	@Deprecated
	public String getResName();
	public ISFWLMResource get();
	public int display();
	/**
	 * Same action as display() but also takes a list of ISFWLMResource.
	 */
	public int display(List<ISFWLMResource> list);
}
