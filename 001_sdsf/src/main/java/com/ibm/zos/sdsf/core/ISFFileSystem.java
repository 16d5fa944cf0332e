package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFFileSystem interface contains the interface for file system information from SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFFileSystem extends ISFBase {

    /**
     * @return the File System Device Name
     */
    String getDevice();

    /**
     * @return the File System Name
     */
    String getName();

    /**
     * Conditional display to obtain file systems information by set operations
     * 
     * @return int value from the execution of the call
     */
    int display();

    /**
     * Conditional display to obtain file systems information by set operations
     * 
     * @param items
     *            the file systems to display
     * @return int value from the execution of the call
     */
    int display(List<ISFFileSystem> items);

    /**
     * Displays all file systems defined based on user settings
     * 
     * @return int value from the execution of the call
     */
    int displayAll();

    /**
     * Displays all file systems defined based on user settings for the supplied list
     * 
     * @param items
     *            the file systems to display
     * @return int from the execution of the call
     */
    int displayAll(List<ISFFileSystem> items);

    /**
     * Displays file system exceptions based on user input
     * 
     * @return int value from the execution of the call
     */
    int displayExceptions();

    /**
     * Displays file system exceptions based on user input
     * 
     * @param items
     *            the file systems to display
     * @return int from the execution of the call
     */
    int displayExceptions(List<ISFFileSystem> items);

    /**
     * Produces a requested ISFFileSystem object from this file system list
     * 
     * @return ISFFileSystem
     */
    ISFFileSystem get();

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
