package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFGenericTracker interface contains the interface for generic tracker tracking information from SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFGenericTracker extends ISFBase {

    /**
     * @return the Owning Job Name
     */
    String getOwner();

    /**
     * @return the Source Generic Tracker
     */
    String getSource();

    /**
     * @return the Program Identifier
     */
    String getProgram();

    /**
     * Conditional display to obtain generic tracking system information by set operations
     * 
     * @return int value from the execution of the call
     */
    int display();

    /**
     * Conditional display to obtain generic tracking system information by set operations
     * 
     * @param items
     *            the generic trackers to display
     * @return int value from the execution of the call
     */
    int display(List<ISFGenericTracker> items);

    /**
     * Conditional display to obtain generic tracker information by set operations
     * 
     * @return int value from the execution of the call
     */
    int displayAll();

    /**
     * Conditional display to obtain generic tracker system information by set operations
     * 
     * @param items
     *            the generic trackers to display
     * @return int value from the execution of the call
     */
    int displayAll(List<ISFGenericTracker> items);

    /**
     * Conditional display to obtain generic tracking system information by set operations
     * 
     * @return int value from the execution of the call
     */
    int displayDebug();

    /**
     * Conditional display to obtain generic tracking system information by set operations
     * 
     * @param items
     *            the generic trackers to display
     * @return int value from the execution of the call
     */
    int displayDebug(List<ISFGenericTracker> items);

    /**
     * Conditional display to obtain generic tracker information by set operations
     * 
     * @return int value from the execution of the call
     */
    int displayExclude();

    /**
     * Conditional display to obtain generic tracker system information by set operations
     * 
     * @param items
     *            the generic trackers to display
     * @return int value from the execution of the call
     */
    int displayExclude(List<ISFGenericTracker> items);

    /**
     * Display Home Job Name information for the identified generic tracker
     * 
     * @return int from the execution of the call
     */
    int displayHomeJob();

    /**
     * Conditional display to Home Job Name information for the generic tracker by set operations
     * 
     * @param items
     *            The generic trackers to examine
     * @return int from the execution of the call
     */
    int displayHomeJob(List<ISFGenericTracker> items);

    /**
     * Display Status information for the identified generic tracker
     * 
     * @return int from the execution of the call
     */
    int displayStatus();

    /**
     * Conditional display to Status information for the generic tracker by set operations
     * 
     * @param items
     *            The generic trackers to examine
     * @return int from the execution of the call
     */
    int displayStatus(List<ISFGenericTracker> items);

    /**
     * Produces a requested ISFGenericTracker object from this generic tracker list
     * 
     * @return ISFGenericTracker object
     */
    ISFGenericTracker get();

    /**
     * @return a short string representation for this object
     */
    @Override
    String toString();

    /**
     * @return a verbose string representation for this object
     */
    @Override
    String toVerboseString();

}
