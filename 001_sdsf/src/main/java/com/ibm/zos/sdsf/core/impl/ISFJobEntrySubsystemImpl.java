/*
 * Represents one row of the SDSF JES panel: field values are read by column name through the base
 * class, panel actions go through doAction and buildAction, and related data comes from
 * controllers. The constructor fixes the key column "JESNAME" and the panel command "JES". get()
 * and getJESCheckpoint() hand that command and this object to a controller as the primary command
 * and primary base, so the controller can address this row by its token.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJESCheckpoint;
import com.ibm.zos.sdsf.core.ISFJobEntrySubsystem;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** ISFJobEntrySubsystem implementation.
 *
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJobEntrySubsystemImpl extends ISFBaseImpl implements
      ISFJobEntrySubsystem
{
   /**
    * Protected rather than private so ISFJobEntrySubsystemController, in the same package, builds
    * its ISFEXEC request with the same panel name.
    */
   protected static final String JES_COMMAND = "JES"; //$NON-NLS-1$
   private static final String         PNAME      = ISFJobEntrySubsystemImpl.class
                                                     .getPackage().getName();
   private static final String         CNAME      = ISFJobEntrySubsystemImpl.class
                                                     .getName();
   private static final Logger         trc        = Logger.getLogger(PNAME);

   private static final String         FIXED_FIELD_COLUMN_NAME = "JESNAME"; //$NON-NLS-1$
   /**
    * Constructor
    */
   public ISFJobEntrySubsystemImpl()
   {
      setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
      // getSDSFCommand() later returns this value, and get() and getJESCheckpoint() pass it on as
      // the controller's primary command.
      setSDSFCommand(JES_COMMAND);
   }// End of Constructor()


   @Override
   public final String getName()
   {
      return getValue("jesname"); //$NON-NLS-1$
   }// End of getName()


   @Override
   public final int display()
   {
      return display(null);
   }// End of display()


   @Override
   public final int display(List<ISFJobEntrySubsystem> objList)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "display"); //$NON-NLS-1$

      // "D" is the action code sent for this object; the return code from doAction is passed back
      // unchanged.
      int rc = doAction(buildAction("D", //$NON-NLS-1$
            objList));

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "display", rc); //$NON-NLS-1$
      return rc;
   }// End of display()


   @Override
   public final List<ISFJESCheckpoint> getJESCheckpoint()
         throws ISFException
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "getJESCheckpoint"); //$NON-NLS-1$

      ISFJESCheckpointController con = new ISFJESCheckpointController();
      con.setPrimaryBase(this);
      con.setPrimaryCommand(getSDSFCommand());

      // Any ISFException from getData reaches the caller as declared; nothing is caught here.
      List<ISFJESCheckpoint> list = con.getData(getRunner());

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "getJESCheckpoint"); //$NON-NLS-1$
      return list;
   }// End of getJESCheckpoint()

   @Override
   public final ISFJobEntrySubsystem get()
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "get"); //$NON-NLS-1$

      ISFJobEntrySubsystemController con = new ISFJobEntrySubsystemController();
      con.setPrimaryBase(this);
      con.setPrimaryCommand(getSDSFCommand());

      // Yields null when the controller's ISFGET returns a nonzero code or does not produce
      // exactly one row.
      ISFJobEntrySubsystem jesS = con.get(getRunner());

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "get"); //$NON-NLS-1$
      return jesS;
   }// End of get()


   @Override
   public final String toString()
   {
      StringBuilder sb = new StringBuilder();
      appendToString(sb, "name"); //$NON-NLS-1$
      appendToString(sb, "type"); //$NON-NLS-1$
      appendToString(sb, "status"); //$NON-NLS-1$
      appendToString(sb, "primary"); //$NON-NLS-1$
      appendToString(sb, "member"); //$NON-NLS-1$
      appendToString(sb, "node"); //$NON-NLS-1$
      appendToString(sb, "sysname"); //$NON-NLS-1$

      // Drops the last character left by the final appendToString call; the length check prevents
      // deleteCharAt(-1) from throwing when nothing was appended.
      if (sb.length() > 0) {
         sb.deleteCharAt(sb.length() - 1);
      }

      return sb.toString();
   }// End of toString()

}
