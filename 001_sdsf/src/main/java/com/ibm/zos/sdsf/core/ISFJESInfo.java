package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Apar;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * JESInfo is the interface for retrieving JES information.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
@Apar("PH09954")
public interface ISFJESInfo extends ISFBase {
	/**
	 * Get the name of the jesinfo instance
	 * @return jesinfo name
	 */
	public String getName();
	/**
	 * Display this jesinfo instance.
	 * @param encoding boolean
	 * @return int ret code
	 */
	public int display(boolean encoding);
	/**
	 * Display this jesinfo instance together with the given list
	 * @param encoding boolean
	 * @param jesinfos list of ISFJESInfo objects
	 * @return int ret code
	 */
	public int display(boolean encoding, List<ISFJESInfo> jesinfos);
	/**
	 * get this object 
	 * @return this object
	 */
	public ISFJESInfo get();
}
