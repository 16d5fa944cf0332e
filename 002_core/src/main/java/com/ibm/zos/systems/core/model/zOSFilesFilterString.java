package com.ibm.zos.systems.core.model;

import com.ibm.etools.systems.files.RemoteFileFilterString;

/**
 	 * This class is used to keep the filter string on which 
     * the user searched for a set of datasets.
     * The filter string consists of up to 3 parts separated by semicolons:
     * filePattern;PDSPattern;MemberPattern
     * <ul>
     * 	<li>the filter on the dataset names
     *  <li>the filter on the PDS names (datasets that have a member list)
     *  <li>the filter on the PDS' members
     * </ul>
     * A filter without a semicolon holds only the file pattern;
     * a filter with one semicolon holds PDSPattern;MemberPattern.
*/

public class zOSFilesFilterString extends RemoteFileFilterString {
	/**
	 * The filter on the dataset names
	*/
	protected String filePattern;
	/**
	 * The pattern on the dataset names
	 * that describes the PDSs. 
	 */
	protected String PDSPattern;
	/**
	 * The pattern on the names of the PDS members
	 * that will be displayed in the children list of
	 * this PDS
	 */
	protected String MemberPattern;
	/**
	 * original filter string as one entity.
	*/
	protected String fullFilter;
	public zOSFilesFilterString(String filterSting) {
		super();
		// Overrides the inherited path separator so paths in this filter use '/'.
		PATH_SEP = "/";
		fullFilter = filterSting;
		parse(filterSting);
	}
	private void parse(String filter) {

		// A null filter throws NullPointerException here.
		int indexFirstSemiColon = filter.indexOf(";");
		int indexSecondSemiColon = 0;
		
		if (indexFirstSemiColon == -1)
		{
			// assume only file string
			MemberPattern = null;
			PDSPattern = null;
			filePattern = filter;
		}
		else {
			// Any third or later semicolon stays inside MemberPattern.
			indexSecondSemiColon = filter.indexOf(";", indexFirstSemiColon + 1);
			if (indexSecondSemiColon == -1)
			{
				// two fields revealed: 
				// PDS pattern;member pattern
				PDSPattern = filter.substring(0, indexFirstSemiColon);
				MemberPattern = filter.substring(indexFirstSemiColon+1);
				filePattern = null;
			}
			else
			{
				// With two semicolons the order is file;PDS;member, so the PDS pattern moves to
				// the middle field.
				PDSPattern = filter.substring(indexFirstSemiColon + 1, indexSecondSemiColon);
				MemberPattern = filter.substring(indexSecondSemiColon + 1);
				filePattern = filter.substring(0, indexFirstSemiColon);
			}
		}
	}

	public Object clone() {
		zOSFilesFilterString clonedFilter =
			new zOSFilesFilterString(fullFilter);
		// The inherited clone result is discarded; only the fresh parse and the copied patterns
		// make up the copy.
		super.clone();
		clonedFilter.filePattern = filePattern;
		clonedFilter.PDSPattern = PDSPattern;
		clonedFilter.MemberPattern = MemberPattern;
		return clonedFilter;
	}
	/**
	 * Returns the filePattern.
	 * @return String
	 */
	public String getFilePattern() {
		return filePattern;
	}

	/**
	 * Returns the fullFilter.
	 * @return String
	 */
	public String getFullFilter() {
		return fullFilter;
	}

	/**
	 * Returns the memberPattern.
	 * @return String
	 */
	public String getMemberPattern() {
		return MemberPattern;
	}

	/**
	 * Returns the pDSPattern.
	 * @return String
	 */
	public String getPDSPattern() {
		return PDSPattern;
	}

}
