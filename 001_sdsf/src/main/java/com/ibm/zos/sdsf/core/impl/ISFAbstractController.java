package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBase;
import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.Map;

/**
 * ISFAbstractController
 * 
 * A class that directs the execution of requests to JES.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public abstract class ISFAbstractController 
{
  // ----------------------------------------
  // Call out to an extension to create object
  // ----------------------------------------
  protected abstract ISFBase createInstance(ISFBaseRunner runner, byte[] token, Map <String, ISFColumnMapEntry> columnMap);
}
