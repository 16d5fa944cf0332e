package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFApf;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ISFApfImpl class defines the theory of operations for an ISFApf object.
 * <p>
 * The ISFApf class allows getting the "attributes" of a single APF authorized
 * data set entry. The data returned corresponds to the equivalent data
 * returned from the SDSF command:
 * <ul>
 * <li>APF</li>
 * </ul>
 * The class also allows displaying these entries. These operations correspond
 * to the equivalent SDSF line commands:
 * <ul>
 * <li>D = Display</li>
 * <li>DA = Display All</li>
 * </ul>
 * </p>
 * <p>
 * The string representation of an ISFApf object is made of the DSNAME,
 * VOLSER, SEQ and SYSNAME column values.
 * </p>
 *
 * @see com.ibm.zos.sdsf.core.ISFApf ISFApf
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright ExampleCo Ltd. 2010, 2019. "
        + "Copyright Othervendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - "
        + "USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH EXAMPLECO LTD.")
public class ISFApfImpl extends ISFBaseImpl implements ISFApf {

        /**
         * Constant used for referencing the SDSF APF authorized data set
         * function with this class.
         */
        protected static final String APF_COMMAND = "APF";

        // Logger related
        private static final String PNAME = ISFApfImpl.class.getPackage().getName();
        /**
         * The logger is shared at package level, while CNAME tags the entries as coming from this
         * class.
         */
        private static final String CNAME = ISFApfImpl.class.getName();
        private static final Logger trc = Logger.getLogger(PNAME);
        /**
         * DSNAME is the fixed-field column for APF rows.
         */
        private static final String FIXED_FIELD_COLUMN_NAME = "DSNAME"; //$NON-NLS-1$

        /**
         * The class constructor.
         */
        public ISFApfImpl() {
                super();
                // The fixed-field column and the SDSF command have to be set before this object is
                // used, because get and the line commands take the command from getSDSFCommand.
                this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
                this.setSDSFCommand(APF_COMMAND);
        }

        /**
         * Returns the data set name.
         *
         * @return The data set name.
         */
        @Override
        public final String getDSName() {
                // Returns whatever the column map holds for dsname, which is the value from the
                // row that created this object.
                return getValue("dsname"); //$NON-NLS-1$
        }

        /**
         * Performs a "display APF record" (D) operation for this ISFApf
         * object.
         *
         * @return An integer value corresponding to the return code from SDSF
         * request made as a result of this method.
         */
        @Override
        public final int display() {
                // Passing null means no option list is sent with the D line command.
                return display(null);
        }

        /**
         * Performs a "display APF record" (D) operation for this ISFApf
         * object.
         *
         * @param optionList
         * The list of ISFApf objects to be processed.
         *
         * @return An integer value corresponding to the return code from SDSF
         * request made as a result of this method.
         */
        @Override
        public final int display(List<ISFApf> optionList) {
                // buildAction combines the line command with the optional list of other ISFApf
                // objects, and doAction passes back the SDSF return code as is, without raising an
                // exception.
                if (trc.isLoggable(Level.FINER)) {
                        trc.entering(CNAME, "display"); //$NON-NLS-1$
                }

                // Perform the line command and return the SDSF return code
                int rc = doAction(buildAction("D", optionList)); //$NON-NLS-1$

                if (trc.isLoggable(Level.FINER)) {
                        trc.exiting(CNAME, "display", rc);
                }
                return rc;
        }

        /**
         * Performs a "display all APF records" (DA) operation for this ISFApf
         * object.
         *
         * @return An integer value corresponding to the return code from SDSF
         * request made as a result of this method.
         */
        @Override
        public final int displayAll() {
                // Passing null means no option list is sent with the DA line command.
                return displayAll(null);
        }

        /**
         * Performs a "display all APF records" (DA) operation for this ISFApf
         * object.
         *
         * @param optionList
         * The list of ISFApf objects to be processed.
         *
         * @return An integer value corresponding to the return code from SDSF
         * request made as a result of this method.
         */
        @Override
        public final int displayAll(List<ISFApf> optionList) {
                // DA takes the same path as D, and only the line-command string differs.
                if (trc.isLoggable(Level.FINER)) {
                        trc.entering(CNAME, "displayAll"); //$NON-NLS-1$
                }

                // Perform the line command and return the SDSF return code
                int rc = doAction(buildAction("DA", optionList)); //$NON-NLS-1$

                if (trc.isLoggable(Level.FINER)) {
                        trc.exiting(CNAME, "displayAll", rc);
                }
                return rc;
        }

        /**
         * Returns a fully populated ISFApf object corresponding to the token
         * of this object. If no object satisfying the request is found, then
         * null is returned.
         *
         * @return
         * A fully populated ISFApf object (could be null if not found).
         *
         */
        @Override
        public final ISFApf
                get() {
                // A new controller is made for each call. It reissues ISFGET with this object's
                // token and command, and it returns a new object instead of refreshing this one.
                if (trc.isLoggable(Level.FINER)) {
                        trc.entering(CNAME, "get"); //$NON-NLS-1$
                }

                // Create the ISFApfController object for registration with the
                // ISF response parser routine for callback to create the object.
                // No need to keep track of the instance here.
                ISFApfController apfController = new ISFApfController();
                apfController.setPrimaryBase(this);
                apfController.setPrimaryCommand(this.getSDSFCommand());

                // Null comes back when SDSF fails or does not return exactly one row.
                ISFApf newApf = apfController.get(getRunner());

                if (trc.isLoggable(Level.FINER)) {
                        trc.exiting(CNAME, "get"); //$NON-NLS-1$
                }

                // Return the newly created object
                return newApf;
        }

        /**
         * Returns a string representation of the object.
         *
         * @return
         * The DSNAME, VOLSER, SEQ and SYSNAME column values as a String,
         * for the object.
         */
        @Override
        public final String
                toString() {
                // Each appendToString call adds a value and a trailing separator, so one character
                // is removed at the end. For example, two values A and B give "A,B," and then
                // "A,B".
                StringBuilder str = new StringBuilder();

                appendToString(str, "dsname"); //$NON-NLS-1$
                appendToString(str, "volser"); //$NON-NLS-1$
                appendToString(str, "seq"); //$NON-NLS-1$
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
