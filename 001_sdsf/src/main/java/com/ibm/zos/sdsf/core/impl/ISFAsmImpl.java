package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFAsm;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.core.ISFJobDevice;
import com.ibm.zos.sdsf.core.ISFJobMemory;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ISFAsmImpl class defines the theory of operations for an ISFAsm object.
 * <p>
 * The ISFAsm class allows getting the "attributes" of an address space
 * corresponding to the equivalent data returned from the SDSF command:
 * <ul>
 * <li>AS</li>
 * </ul>
 *
 * </p>
 * <p>
 * The string representation of an ISFAsm object is made of the JNAME, JOBID,
 * ASID, REAL, FIXED, CSA, ECSA, SQA, ESQA and SYSNAME column values.
 * </p>
 * <p>
 * The ISFAsm class does not have any SDSF line commands associated with it.
 * </p>
 *
 * @see com.ibm.zos.sdsf.core.ISFAsm ISFAsm
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright ExampleCo Ltd. 2010, 2019. "
        + "Copyright Othervendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - "
        + "USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH EXAMPLECO LTD.")

public class ISFAsmImpl extends ISFBaseImpl implements ISFAsm {

        /**
         * Constant used for referencing the SDSF AS function with this
         * class.
         */
        protected static final String AS_COMMAND = "'AS ALL'";

        // Logger related
        private static final String PNAME = ISFAsmImpl.class.getPackage().getName();
        /**
         * The logger is shared at package level, while CNAME tags the entries as coming from this
         * class.
         */
        private static final String CNAME = ISFAsmImpl.class.getName();
        private static final Logger trc = Logger.getLogger(PNAME);
        /**
         * JNAME is the fixed-field column for AS rows.
         */
        private static final String FIXED_FIELD_COLUMN_NAME = "JNAME"; //$NON-NLS-1$

        /**
         * The class constructor.
         */
        public ISFAsmImpl() {
                super();
                // The command set here is later passed as the primary command to every child
                // controller and to get, so every one of those requests addresses the AS panel.
                this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
                this.setSDSFCommand(AS_COMMAND);
        }

        /**
         * Returns the name of the job.
         *
         * @return The name of the job.
         */
        @Override
        public final String getJName() {
                // Returns whatever the column map holds for jname, from the row that created this
                // object.
                return getValue("jname"); //$NON-NLS-1$
        }

        /**
         * Returns the list of ISFJobDevice objects for the associated ISFAsm
         * object.
         *
         * @return
         * The list of ISFJobDevice objects for the associated instance of the
         * ISFAsmImpl object.
         *
         * @exception com.ibm.zos.sdsf.core.ISFException
         * Thrown if the SDSF request fails
         */
        @Override
        public final List<ISFJobDevice> getJobDevice() throws com.ibm.zos.sdsf.core.ISFException {
                // The ISFJobDevice rows are tied to this address space through the primary base
                // object, meaning its token, and the AS command.
                if (trc.isLoggable(Level.FINER)) {
                        trc.entering(CNAME, "getJobDevice"); //$NON-NLS-1$
                }

                // Create the ISFJobDeviceController object for registration with
                // the ISF response parser routine for callback to create the
                // objects.
                ISFJobDeviceController jobDeviceController = new ISFJobDeviceController();
                jobDeviceController.setPrimaryBase(this);
                jobDeviceController.setPrimaryCommand(this.getSDSFCommand());

                // Retrieve the list of ISFJobDevice objects
                List<ISFJobDevice> jobDeviceList = jobDeviceController.getData(getRunner());
                if (trc.isLoggable(Level.FINER)) {
                        trc.exiting(CNAME, "getJobDevice");
                }

                return jobDeviceList;
        }

        /**
         * Returns the list of ISFJobDDName objects for the associated ISFAsm
         * object.
         *
         * @return
         * The list of ISFJobDDName objects for the associated instance of the
         * ISFAsmImpl object.
         *
         * @exception com.ibm.zos.sdsf.core.ISFException
         * Thrown if the SDSF request fails
         */
        @Override
        public final List<ISFJobDDName> getJobDDName() throws com.ibm.zos.sdsf.core.ISFException {
                // The DD name rows are looked up through this object as primary base, under the AS
                // command.
                if (trc.isLoggable(Level.FINER)) {
                        trc.entering(CNAME, "getJobDDName"); //$NON-NLS-1$
                }

                // Create the ISFJobDDNameController object for registration with
                // the ISF response parser routine for callback to create the
                // objects.
                ISFJobDDNameController jobDDNameController = new ISFJobDDNameController();
                jobDDNameController.setPrimaryBase(this);
                jobDDNameController.setPrimaryCommand(this.getSDSFCommand());

                // Retrieve the list of ISFJobDDName objects
                List<ISFJobDDName> jobDDNameList = jobDDNameController.getData(getRunner());
                if (trc.isLoggable(Level.FINER)) {
                        trc.exiting(CNAME, "getJobDDName");
                }

                return jobDDNameList;
        }

        /**
         * Returns the list of ISFJobMemory objects for the associated ISFAsm
         * object.
         *
         * @return
         * The list of ISFJobMemory objects for the associated instance of the
         * ISFAsmImpl object.
         *
         * @exception com.ibm.zos.sdsf.core.ISFException
         * Thrown if the SDSF request fails
         */
        @Override
        public final List<ISFJobMemory> getJobMemory() throws com.ibm.zos.sdsf.core.ISFException {
                // The memory rows are looked up through this object as primary base, under the AS
                // command.
                if (trc.isLoggable(Level.FINER)) {
                        trc.entering(CNAME, "getJobMemory"); //$NON-NLS-1$
                }

                // Create the ISFJobMemoryController object for registration with
                // the ISF response parser routine for callback to create the
                // objects.
                ISFJobMemoryController jobMemoryController = new ISFJobMemoryController();
                jobMemoryController.setPrimaryBase(this);
                jobMemoryController.setPrimaryCommand(this.getSDSFCommand());

                // Retrieve the list of ISFJobMemory objects
                List<ISFJobMemory> jobMemoryList = jobMemoryController.getData(getRunner());
                if (trc.isLoggable(Level.FINER)) {
                        trc.exiting(CNAME, "getJobMemory");
                }

                return jobMemoryList;

        }

        /**
         * Returns a fully populated ISFAsm object corresponding to the token of
         * this object. If no object satisfying the request is found, then null
         * is returned.
         *
         * @return
         * A fully populated ISFAsm object (could be null if not found).
         */
        @Override
        public final ISFAsm
                get() {
                // A new controller reissues ISFGET with this object's token. It returns a new
                // object, or null if the lookup fails or does not find exactly one row.
                if (trc.isLoggable(Level.FINER)) {
                        trc.entering(CNAME, "get"); //$NON-NLS-1$
                }

                // Create the ISFAsmController object for registration with the
                // ISF response parser routine for callback to create the object.
                // No need to keep track of the instance here.
                ISFAsmController asmController = new ISFAsmController();
                asmController.setPrimaryBase(this);
                asmController.setPrimaryCommand(this.getSDSFCommand());

                ISFAsm newAsm = asmController.get(getRunner());

                if (trc.isLoggable(Level.FINER)) {
                        trc.exiting(CNAME, "get"); //$NON-NLS-1$
                }

                // Return the newly created object
                return newAsm;
        }

        /**
         * Returns a string representation of the object.
         *
         * @return
         * The JNAME, JOBID, ASID, REAL, FIXED, CSA, ECSA, SQA, ESQA and SYSNAME
         * column values as a String, for the object.
         */
        @Override
        public final String
                toString() {
                // Ten columns are appended, each followed by a separator, and the final separator
                // is removed below.
                StringBuilder str = new StringBuilder();

                appendToString(str, "jname"); //$NON-NLS-1$
                appendToString(str, "jobid"); //$NON-NLS-1$
                appendToString(str, "asid"); //$NON-NLS-1$
                appendToString(str, "real"); //$NON-NLS-1$
                appendToString(str, "fixed"); //$NON-NLS-1$
                appendToString(str, "csa"); //$NON-NLS-1$
                appendToString(str, "ecsa"); //$NON-NLS-1$
                appendToString(str, "sqa"); //$NON-NLS-1$
                appendToString(str, "esqa"); //$NON-NLS-1$
                appendToString(str, "sysname"); //$NON-NLS-1$

                // Drop the trailing separator
                if (str.length() > 0) {
                        // The length check keeps an object with no appended values from calling
                        // deleteCharAt on an empty builder.
                        str.deleteCharAt(str.length() - 1);
                }

                return str.toString();
        }
}
