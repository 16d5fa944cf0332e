package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJobDevice;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** ISFJobDevice implementation.
 *
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJobDeviceImpl extends ISFBaseImpl implements ISFJobDevice
{
   private static final String         PNAME      = ISFJobDeviceImpl.class
                                                     .getPackage().getName();
   private static final String         CNAME      = ISFJobDeviceImpl.class
                                                     .getName();
   private static final Logger         trc        = Logger.getLogger(PNAME);

   /**
    * Passed to setFixedFieldColumnName in the constructor so every device object uses the NAME
    * column as its fixed field.
    */
   private static final String         FIXED_FIELD_COLUMN_NAME = "NAME"; //$NON-NLS-1$
   /**
    * Constructor
    */
   public ISFJobDeviceImpl()
   {
      setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
   }// End of Constructor()


   @Override
   public final String getType()
   {
      return getValue("type"); //$NON-NLS-1$
   }// End of getType()


   @Override
   public final String getName()
   {
      return getValue("name"); //$NON-NLS-1$
   }// End of getName()


   @Override
   public final int displayAll(boolean limited)
   {
      // Delegates with a null object list, which buildAction receives as is; the same pattern
      // applies to every single-argument display method below.
      return displayAll(limited, null);
   }// End of displayAll()


   @Override
   public final int displayAll(boolean limited, List<ISFJobDevice> objList)
   {
      // Checking isLoggable first avoids boxing the flag and building trace arguments when FINER
      // tracing is off.
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "displayAll", //$NON-NLS-1$
            Boolean.valueOf(limited));

      // The limited flag selects the "L" form of the action: "DAL" when true, "DA" when false.
      int rc = doAction(buildAction(limited ?
            "DAL" : //$NON-NLS-1$
               "DA", objList)); //$NON-NLS-1$

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "displayAll", rc); //$NON-NLS-1$
      return rc;
   }// End of displayAll()


   @Override
   public final int displayByteInfo(boolean limited)
   {
      return displayByteInfo(limited, null);
   }// End of displayByteInfo()


   @Override
   public final int displayByteInfo(boolean limited, List<ISFJobDevice> objList)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "displayAll", //$NON-NLS-1$
            Boolean.valueOf(limited));

      // Same pattern as displayAll: limited gives "DBL", otherwise "DB".
      int rc = doAction(buildAction(limited ?
            "DBL" : //$NON-NLS-1$
               "DB", objList)); //$NON-NLS-1$

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "displayAll", rc); //$NON-NLS-1$
      return rc;
   }// End of displayByteInfo()


   @Override
   public final int displayCouplingFacility()
   {
      return displayCouplingFacility(null);
   }// End of displayCouplingFacility()


   @Override
   public final int displayCouplingFacility(List<ISFJobDevice> objList)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME,
            "displayCouplingFacility"); //$NON-NLS-1$

      // Coupling facility display has no limited form, so "DC" is always sent.
      int rc = doAction(buildAction(
            "DC", objList)); //$NON-NLS-1$

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME,
            "displayCouplingFacility", rc); //$NON-NLS-1$
      return rc;
   }// End of displayCouplingFacility()


   @Override
   public final int displayConnection(boolean limited)
   {
      return displayConnection(limited, null);
   }// End of displayConnection()


   @Override
   public final int displayConnection(boolean limited, List<ISFJobDevice> objList)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "displayConnection", //$NON-NLS-1$
            Boolean.valueOf(limited));

      // limited gives "DNL", otherwise "DN".
      int rc = doAction(buildAction(limited ?
            "DNL" : //$NON-NLS-1$
               "DN", objList)); //$NON-NLS-1$

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "displayConnection", rc); //$NON-NLS-1$
      return rc;
   }// End of displayConnection()


   @Override
   public final int displayPolicy()
   {
      return displayPolicy(null);
   }// End of displayPolicy()


   @Override
   public final int displayPolicy(List<ISFJobDevice> objList)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "displayPolicy"); //$NON-NLS-1$

      int rc = doAction(buildAction("DP", //$NON-NLS-1$
            objList));

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "displayPolicy", rc); //$NON-NLS-1$
      return rc;
   }// End of displayPolicy()


   @Override
   public final int displayRoute()
   {
      // Defaults to not limited and no desired route, which ends up as the "DR" action.
      return displayRoute(false);
   }// End of displayRoute()


   @Override
   public final int displayRoute(boolean limited)
   {
      return displayRoute(limited, false);
   }// End of displayRoute()


   @Override
   public final int displayRoute(boolean limited, boolean desiredRoute)
   {
      return displayRoute(limited, desiredRoute, null);
   }// End of displayRoute()


   @Override
   public final int displayRoute(boolean limited, boolean desiredRoute,
         List<ISFJobDevice> objList)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "displayRoute", //$NON-NLS-1$
            new String[] { Boolean.toString(limited),
                  Boolean.toString(desiredRoute) });

      String command;
      // Both flags true gives "DRDL", limited alone gives "DRL", desiredRoute alone gives "DRD",
      // and neither gives "DR". The combined case must be tested first or it would fall into one
      // of the single-flag branches.
      if ((limited) && (desiredRoute))
      {
         command = "DRDL"; //$NON-NLS-1$
      }
      else if (limited)
      {
         command = "DRL"; //$NON-NLS-1$
      }
      else if (desiredRoute)
      {
         command = "DRD"; //$NON-NLS-1$
      }
      else
      {
         command = "DR"; //$NON-NLS-1$
      } // End If ... Else

      int rc = doAction(buildAction(command, objList));

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "displayRoute", rc); //$NON-NLS-1$
      return rc;
   }// End of displayRoute()


   @Override
   public final int displayCFStructure()
   {
      return displayCFStructure(null);
   }// End of displayCFStructure()


   @Override
   public final int displayCFStructure(List<ISFJobDevice> objList)
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME,
            "displayCFStructure"); //$NON-NLS-1$

      int rc = doAction(buildAction("DS", //$NON-NLS-1$
            objList));

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "displayCFStructure",
            rc); //$NON-NLS-1$
      return rc;
   }// End of displayCFStructure()


   @Override
   public final ISFJobDevice get()
   {
      if (trc.isLoggable(Level.FINER)) trc.entering(CNAME, "get"); //$NON-NLS-1$

      // The controller uses this object as the primary base, so its token identifies the row to
      // fetch. The command must be set before con.get builds the invocation string.
      ISFJobDeviceController con = new ISFJobDeviceController();
      con.setPrimaryBase(this);
      con.setPrimaryCommand(getSDSFCommand());

      // This returns null when the request fails or does not return exactly one row.
      ISFJobDevice obj = con.get(getRunner());

      if (trc.isLoggable(Level.FINER)) trc.exiting(CNAME, "get"); //$NON-NLS-1$
      return obj;
   }// End of get()


   @Override
   public final String toString()
   {
      StringBuilder sb = new StringBuilder();

      // Fields are appended in this order, name then type, each followed by a separator character.
      appendToString(sb, "name"); //$NON-NLS-1$
      appendToString(sb, "type"); //$NON-NLS-1$

      // This removes the trailing separator. The guard avoids deleteCharAt(-1) when nothing was
      // appended, in which case an empty string is returned.
      if (sb.length() > 0) {
         sb.deleteCharAt(sb.length() - 1);
      }

      return sb.toString();
   }// End of toString()
}
