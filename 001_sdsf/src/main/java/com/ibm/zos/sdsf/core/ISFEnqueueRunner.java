package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFEnqueueController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The ISFEnqueueRunner class contains the information for processing enqueue information from SDSF. It utilizes
 * applicable search criteria to refine the enqueues data set.
 * <p>
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public final class ISFEnqueueRunner extends ISFBaseRunner {

    /**
     * The logger is named after the package rather than the class, so it is shared with the other
     * runners here.
     */
    private static final String PNAME = ISFEnqueueRunner.class.getPackage().getName();
    private static final String CNAME = ISFEnqueueRunner.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // The enqueue-specific properties
    private boolean allOpt_;

    /**
     * All Enqueues starts off false, the Java default for a boolean field, until setAllEnqueues
     * changes it.
     */
    public ISFEnqueueRunner() {
    }

    /**
     * The settings go to ISFBaseRunner; the All Enqueues option is kept apart from them in this
     * class.
     */
    public ISFEnqueueRunner(ISFRequestSettings settings) {
        super(settings);
    }

    /**
     * Checks the status of the All Enqueues parameter
     * <p>
     * 
     * @return boolean flag of the All Enqueues parameter values
     */
    public boolean isAllEnqueues() {
        return allOpt_;
    }

    /**
     * Sets the status of the All Enqueues parameter to the on/off value that goes with trueToggle
     * <p>
     * 
     * @param trueToggle
     *            The state to set the All Enqueues parameter value
     */
    public void setAllEnqueues(boolean trueToggle) {
        // The new value takes effect only on the next exec call, since it is read when that call
        // builds its controller.
        allOpt_ = trueToggle;
    }

    /**
     * Executes the enqueue result dataset based on search criteria
     * <p>
     * 
     * @return A List of ISFEnqueue objects containing enqueue information
     * @throws ISFException
     *             on runner failure
     * @see ISFEnqueue
     * 
     */
    public List<ISFEnqueue> exec() throws ISFException {
        List<ISFEnqueue> result = null;

        // The All Enqueues option is passed to the controller's constructor rather than read from
        // the runner, so its value is fixed once this call starts.
        result = new ISFEnqueueController(allOpt_).getData(this);
        return result;
    }
}
