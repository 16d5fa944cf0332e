package com.ibm.zos.sdsf.ras;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Properties for the current build. This programming interface allows the customer to get a text string
 * that best describes the build ID for controlled SDSF code.
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF Example Corp. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Northwind Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH Example Corp.")
final public class ISFBuild {
	/** Properties file for build ID. */
	private static final String BUILD_PROPS_RESOURCENAME = "ISFBuild.properties"; //$NON-NLS-1$
	/** Property for the build date. */
	private static final String BUILD_PROPS_DATE_NAME    = "build.date"; //$NON-NLS-1$
	/** Property for the build time. */
	private static final String BUILD_PROPS_TIME_NAME    = "build.time"; //$NON-NLS-1$
	/** Property for the build driver. */
	private static final String BUILD_PROPS_DRIVER_NAME  = "build.driver"; //$NON-NLS-1$
	/** Property for the build APAR ID. */
	private static final String BUILD_PROPS_APAR_NAME    = "build.apar"; //$NON-NLS-1$
	
	/** Class name for tracing. */
	private static final String CNAME = ISFBuild.class.getName();
	/** Package name for tracing. */
	private static final String PNAME = ISFBuild.class.getPackage().getName();
	/** Tracer for detailed tracing. */
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/** Build properties with the default values. */
	private final Properties defaultBuildProps_ = new Properties();
	
	/** Build properties loaded from the resource file, backed by the default values. */
    private final Properties buildProps_ = new Properties(defaultBuildProps_);
	
	/**
	 * Create a build ID for the current build of SDSF.
	 */
	public ISFBuild() {						
		// The defaults are set before the resource is read, so every getter returns a value even
		// when the properties file is absent or fails to load.
		loadBuildProps();
	}

	
	/**
	 * Build date for SDSF.
	 * @return Returns the date for the build.
	 */
	public String getBuildDate() {
		// Falls back to the default "****" when the resource has no build.date entry.
		return buildProps_.getProperty(BUILD_PROPS_DATE_NAME);
	}
	
	/**
	 * Build time for SDSF.
	 * @return Returns the time for the build.
	 */
	public String getBuildTime() {
		return buildProps_.getProperty(BUILD_PROPS_TIME_NAME);
	}

	
	/**
	 * Build driver for SDSF.
	 * @return Returns the driver ID for the build.
	 */
	public String getBuildDriver() {
		return buildProps_.getProperty(BUILD_PROPS_DRIVER_NAME);
	}
	
	/**
	 * Current APAR ID for SDSF.
	 * @return Returns the APAR ID for the build or an empty string if there is no ID assigned.
	 */
	public String getBuildApar() {
		// Returns the empty default when no APAR entry is present.
		return buildProps_.getProperty(BUILD_PROPS_APAR_NAME);
	}
	
	/**
	 * Generate the build ID of the current build of SDSF.
	 * The syntax of the build ID is:
	 * <ul>
     * <li>{@code date_time} followed by
     * <li>{@code _apar} (lower case) when an APAR ID is set, or else
     * <li>{@code _driver} (lower case) when the driver ID starts with "M"
     * </ul>
	 *
	 * @return Returns the current build ID as a string.
	 */
	public String getBuildID() {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME,"getBuildID"); //$NON-NLS-1$
						
		StringBuilder buildID = new StringBuilder();
		buildID.append(getBuildDate());
		buildID.append("_");     //$NON-NLS-1$
		buildID.append(getBuildTime());
		// An APAR ID takes precedence over the driver; the driver is appended only when no APAR ID
		// is set.
		final String apar = getBuildApar();
		if (apar != null && apar.length()>0) {
			buildID.append("_");  //$NON-NLS-1$
			buildID.append(apar.toLowerCase());
		} else {
			final String procnum = getBuildDriver();
			// Example: date 20190101, time 1200, no APAR and driver "M123" give
			// "20190101_1200_m123"; a driver not starting with "M" adds nothing.
			if (procnum != null && procnum.length()>0 && procnum.startsWith("M")) { //$NON-NLS-1$
				buildID.append("_");  //$NON-NLS-1$
				buildID.append(procnum.toLowerCase());
			}				
		}
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME,"getBuildID",buildID); //$NON-NLS-1$
		
		return buildID.toString();
	}
	
	/**
	 * Load the build properties data from the resource file.
	 */
	private void loadBuildProps() {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME,"loadBuildProps"); //$NON-NLS-1$
		
		defaultBuildProps_.put(BUILD_PROPS_DATE_NAME,   "****"); //$NON-NLS-1$
		defaultBuildProps_.put(BUILD_PROPS_TIME_NAME,   "****"); //$NON-NLS-1$
		defaultBuildProps_.put(BUILD_PROPS_DRIVER_NAME, "");     //$NON-NLS-1$
		defaultBuildProps_.put(BUILD_PROPS_APAR_NAME,   "");     //$NON-NLS-1$				
		
		// The name is relative, so the resource is looked up in this class's package.
		final InputStream stream = getClass().getResourceAsStream(BUILD_PROPS_RESOURCENAME);
		if (stream != null) {
			try {
        		// Entries in the file override the defaults; keys missing from the file keep their
        		// default values.
        		buildProps_.load(stream);
        		stream.close();
			} catch (IOException exc) {
				// A read failure is only traced; any entries loaded before the failure are kept,
				// and the defaults cover the rest.
				trc.logp(Level.FINER,CNAME,"loadBuildProps","unable to load build ID file",exc); //$NON-NLS-1$ //$NON-NLS-2$
			} 
		}
		
		if (trc.isLoggable(Level.FINER)) {
			final StringWriter traceOut = new StringWriter(); 
			// list() also shows entries inherited from the defaults, so the trace shows the
			// effective values.
			buildProps_.list(new PrintWriter(traceOut));
			trc.exiting(CNAME,"loadBuildProps",traceOut); //$NON-NLS-1$
		}
	}
	
	/**
	 * Internal routine used to create a default string representation for this object.
	 * @return Returns a string representation of this object.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Build date["); //$NON-NLS-1$
		sb.append(getBuildDate());
		sb.append("],");     //$NON-NLS-1$
		sb.append("Time["); //$NON-NLS-1$
		sb.append(getBuildTime());
		sb.append("],");   //$NON-NLS-1$
		sb.append("Driver["); //$NON-NLS-1$
		sb.append(getBuildDriver());
		sb.append("]");   //$NON-NLS-1$
		sb.append("Apar["); //$NON-NLS-1$
		sb.append(getBuildApar());
		sb.append("]");  //$NON-NLS-1$
		return sb.toString();
	}
}
