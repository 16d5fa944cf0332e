package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Logger;

/**
 * The ISFException class serves to provide exception environmental information for error analysis
 * while on the mainframe platform. It is based on the Exception class.
 * <p>
 * The conventions are defined for encapsulation of an ISFRequestResults object for interpretation of
 * SDSF server-side error conditions.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public class ISFException extends Exception {

    /**
     * The serial version must stay the same as long as the field layout stays compatible, or
     * serialized exceptions will fail to load.
     */
    private static final long serialVersionUID = 1L;
    private static final String PNAME = ISFException.class.getPackage().getName();
    private static final String CNAME = ISFException.class.getName();
    private static final String APARNUM = "HQX77C0";
    /**
     * The logger is named after the package and shared with the other core classes.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    // Define the diagnostic data for the exception
    private ISFRequestResults results_;

    /**
     * The request results stay null until setRequestResults is called, so callers must allow for
     * null.
     */
    public ISFException() {
    }

    public ISFException(String message) {
        super(message);
    }

    /**
     * Obtain the results from the ISFRequestResults object
     * 
     * @return ISFRequestResults object that contains the original error results
     */
    public final ISFRequestResults getRequestResults() {
        // This may return null when no results were attached to the exception.
        return results_;
    }

    /**
     * Define the reference to an ISFRequestResults object into the private property
     * 
     * @param requestResults
     *            The diagnostic object to store
     */
    public final void setRequestResults(ISFRequestResults requestResults) {
        // Only the reference is stored, so later changes to the results object show up through
        // this exception.
        results_ = requestResults;
    }

    /**
     * Produce the diagnostic message based on the ISFRequestResults object
     * 
     * @return diagMsg string with contents from the ISFRequestResults
     */
    public final String toVerboseString() {
        StringBuilder sb = new StringBuilder();

        // The short form from Throwable, the class name plus any message, always comes first.
        sb.append(this.toString());
        // The results are appended only when present, after a comma; for example "ISFException:
        // failed" becomes "ISFException: failed,<results>".
        if (results_ != null){
            sb.append(",");
            sb.append(results_.toVerboseString());
        }
        return sb.toString();
    }
}
