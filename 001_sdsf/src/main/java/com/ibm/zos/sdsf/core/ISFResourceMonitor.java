package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * ISFResourceMonitor defines the abstract methods for ResourceMonitor elements. It extends the
 * ISFBase interface.
 * 
 * 
 * @see com.ibm.zos.sdsf.core.ISFBase
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLCO 5650-ZOS Copyright Examplco 2010, 2019. Copyright Acme Systems Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLCO.")
public interface ISFResourceMonitor extends ISFBase {

  /**
   * Together with getSysID(), this identifies the element that display() and get() act on.
   */
  String getResName();

  String getSysID();

  /**
   * Display this RM
   * 
   * @return return code
   */
  int display();

  /**
   * Display the resources in the given list.
   * 
   * @param list the resources to display
   * @return return code
   */
  int display(List<ISFResourceMonitor> list);

  /**
   * Display this resource refreshing all the data values
   * 
   * @return this resource
   */
  ISFResourceMonitor get();

}
