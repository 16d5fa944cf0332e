package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * ISFResourceMonitorAlert defines the abstract methods for ResourceMonitorAlert elements. It
 * extends the ISFBase interface.
 * 
 * 
 * @see com.ibm.zos.sdsf.core.ISFBase
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLCO 5650-ZOS Copyright Examplco 2010, 2019. Copyright Acme Systems Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLCO.")
public interface ISFResourceMonitorAlert extends ISFBase {
  /**
   * Get the Monitor Type that connects this to its parent/children
   * 
   * @return the Monitor Type that connects this to its parent/children
   */
  String getType();

  /**
   * Monitor this Resource Monitor Alert, retrieving the Details
   * @return return code
   */
  int monitorDetails();

  /**
   * Monitor this Resource Monitor Alert, retrieving the Details
   * @return return code
   */
  int monitor();

  /**
   * Monitor the details of the resources in the given list.
   * 
   * @param list the resources to monitor
   * @return return code
   */
  int monitorDetails(List<ISFResourceMonitorAlert> list);

  /**
   * Monitor the resources in the given list.
   * 
   * @param list the resources to monitor
   * @return return code
   */
  int monitor(List<ISFResourceMonitorAlert> list);

  /**
   * Get the Monitor History for this element
   * 
   * @return return code
   */
  int monitorHistory();

  /**
   * Get the Resource Monitor History for the elements in the given list
   * 
   * @param list the resources to query
   * @return return code
   */
  int monitorHistory(List<ISFResourceMonitorAlert> list);

  /**
   * Get the Resource Monitor State for this element
   * 
   * @return return code
   */
  int monitorState();

  /**
   * Get the Resource Monitor State for the elements in the given list
   * 
   * @param list the resources to query
   * @return return code
   */
  int monitorState(List<ISFResourceMonitorAlert> list);

  /**
   * 
   * Get the Resource Monitor Status for this element
   * 
   * @return return code
   */
  int monitorStatus();

  /**
   * 
   * Get the Resource Monitor Status for the elements in the given list
   * 
   * @param list the resources to query
   * @return return code
   */
  int monitorStatus(List<ISFResourceMonitorAlert> list);

  /**
   * 
   * Monitor this Resource Monitor Alert refreshing all the data values
   * 
   * @return this Resource Monitor Alert
   */
  ISFResourceMonitorAlert get();

}
