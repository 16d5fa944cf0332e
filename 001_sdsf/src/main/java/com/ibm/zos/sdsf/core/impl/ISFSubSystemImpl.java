package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSubSystem;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
  * Provides the API interface to an SDSF Subsystem object.<p>
  *
  * OO application programming interface (API) that a SDSF client
  * can use to invoke the SDSF server functions.<p>
  *
  *
  */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFSubSystemImpl extends ISFBaseImpl
   implements ISFSubSystem {
   /**
    * Also passed to the controller as the primary command in get, so changing it changes both the
    * listing and the re-fetch.
    */
   protected static final String SSI_COMMAND = "SSI";

   private static final String PNAME = ISFSubSystemImpl.class.getPackage().getName();
   private static final String CNAME = ISFSubSystemImpl.class.getName();
   private static final Logger trc = Logger.getLogger(PNAME);

   /**
    * Name of the column given to setFixedFieldColumnName.
    */
   private static final String FIXED_FIELD_COLUMN_NAME = "NAME";


   /**
     * Default constructor.
     */
   public ISFSubSystemImpl()
   {
      // Set the SDSF command to be invoked
      setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
      // The controller built in get reads this value through getSDSFCommand, so it must be set
      // before get is called.
      setSDSFCommand(SSI_COMMAND);
   }


   /**
     * Get the name of the SubSystem.<p>
     * (Standard interface methods)
     *
     * @return String, the SubSystem name.
     */
   @Override
   public final String getName()
   {
      // Reads the "name" column from the column map set by the controller.
      return getValue("name");
   }


   /**
     * Activate this SubSystem.<p>
     * This has the same affect as entering an 'A' line command.<p>
     *
     * USE WITH CARE!
     *
     * @return The SDSF command return code.
     */
   @Override
   public final int activate()
   {
      // A null list acts on this object only; the list form expects this object as its first
      // element when a list is given.
      return activate(null);
   }


   /**
     * Activate one or more SubSystems.<p>
     * This has the same affect as entering an 'A' line command.<p>
     *
     * USE WITH CARE!
     *
     * @param      objectList  A List of currently selected SubSystem objects
     *                         on which to perform the action.  If present, the
     *                         list must contain the current object as the first
     *                         element. 
     * @return The SDSF command return code.
     */
   @Override
   public final int activate(List<ISFSubSystem> objectList)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "activate");
      }

      // The action letter is sent as a line command; the returned rc is passed back unchanged and
      // no exception is thrown.
      int rc = doAction(buildAction("A", objectList));

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "activate", Integer.valueOf(rc));
      }

      return rc;
   }


   /**
     * Deactivate this SubSystem.<p>
     * This has the same affect as entering an 'H' line command.<p>
     *
     * @return The SDSF command return code.
     */
   @Override
   public final int deactivate()
   {
      // Same as deactivate(List) with a null list, acting only on this object.
      return deactivate(null);
   }


   /**
     * Deactivate one or more SubSystems.<p>
     * This has the same affect as entering an 'H' line command.<p>
     *
     * @param      objectList  A List of currently selected SubSystem objects
     *                         on which to perform the action.  If present, the
     *                         list must contain the current object as the first
     *                         element. 
     * @return The SDSF command return code.
     */
   @Override
   public final int deactivate(List<ISFSubSystem> objectList)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "deactivate");
      }

      // "H" is sent as the line command; doAction's return code is passed back as is.
      int rc = doAction(buildAction("H", objectList));

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "deactivate", Integer.valueOf(rc));
      }

      return rc;
   }


   /**
     * Delete this SubSystem.<p>
     * This has the same affect as entering a 'PF' line command.<p>
     *
     * @return The SDSF command return code.
     */
   @Override
   public final int delete()
   {
      return delete(null);
   }


   /**
     * Delete one or more SubSystems.<p>
     * This has the same affect as entering a 'PF' line command.<p>
     *
     * @param      objectList  A List of currently selected SubSystem objects
     *                         on which to perform the action.  If present, the
     *                         list must contain the current object as the first
     *                         element. 
     * @return The SDSF command return code.
     */
   @Override
   public final int delete(List<ISFSubSystem> objectList)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "delete");
      }

      // "PF" is sent as the line command; the rc from doAction is returned unchanged.
      int rc = doAction(buildAction("PF", objectList));

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "delete", Integer.valueOf(rc));
      }

      return rc;
   }


   /**
     * Display operator data for this SubSystem.<p>
     * This has the same affect as entering a 'DO' line command.<p>
     *
     * @return The SDSF command return code.
     */
   @Override
   public final int displayOpdata()
   {
      return displayOpdata(null);
   }


   /**
     * Display operator data for one or more SubSystems.<p>
     * This has the same affect as entering a 'DO' line command.<p>
     *
     * @param      objectList  A List of currently selected SubSystem objects
     *                         on which to perform the action.  If present, the
     *                         list must contain the current object as the first
     *                         element. 
     * @return The SDSF command return code.
     */
   @Override
   public final int displayOpdata(List<ISFSubSystem> objectList)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "displayOpdata");
      }

      // "DO" is sent as the line command; the rc from doAction is returned unchanged.
      int rc = doAction(buildAction("DO", objectList));

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "displayOpdata", Integer.valueOf(rc));
      }

      return rc;
   }


   /**
     * Display this SubSystem.<p>
     * This has the same affect as entering a 'D' line command.<p>
     *
     * @return The SDSF command return code.
     */
   @Override
   public final int display()
   {
      return display(null);
   }


   /**
     * Display one or more SubSystems.<p>
     * This has the same affect as entering a 'D' line command.<p>
     *
     * @param      objectList  A List of currently selected SubSystem objects
     *                         on which to perform the action.  If present, the
     *                         list must contain the current object as the first
     *                         element. 
     * @return The SDSF command return code.
     */
   @Override
   public final int display(List<ISFSubSystem> objectList)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "display");
      }

      // "D" is sent as the line command; the rc from doAction is returned unchanged.
      int rc = doAction(buildAction("D", objectList));

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "display", Integer.valueOf(rc));
      }

      return rc;
   }


   /**
     * Display all for this SubSystem.<p>
     * This has the same affect as entering a 'DA' line command.<p>
     *
     * @return The SDSF command return code.
     */
   @Override
   public final int displayAll()
   {
      return displayAll(null);
   }


   /**
     * Display all for one or more SubSystems.<p>
     * This has the same affect as entering a 'DA' line command.<p>
     *
     * @param      objectList  A List of currently selected SubSystem objects
     *                         on which to perform the action.  If present, the
     *                         list must contain the current object as the first
     *                         element.
     * @return The SDSF command return code.
     */
   @Override
   public final int displayAll(List<ISFSubSystem> objectList)
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "displayAll");
      }

      // "DA" is sent as the line command; the rc from doAction is returned unchanged.
      int rc = doAction(buildAction("DA", objectList));

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "displayAll", Integer.valueOf(rc));
      }

      return rc;
   }


   /**
     * Get the current version of the Object.<p>
     *
     * @return  A new ISFSubSystem object, or null if none was returned.
     */
   @Override
   public final ISFSubSystem get()
   {
      // Trace method entry
      if (trc.isLoggable(Level.FINER)) {
         trc.entering(CNAME, "get");
      }

      // A new controller on each call, so every re-fetch has its own objList_ and SDSF session.
      ISFSubSystemController sysc = new ISFSubSystemController();
      // The controller reads this object's token to build the TOKEN clause of the ISFGET command.
      sysc.setPrimaryBase(this);
      sysc.setPrimaryCommand(getSDSFCommand());

      // Reuses this object's runner, so the re-fetch uses the same request settings and writes
      // into the same request results.
      ISFSubSystem curr = sysc.get(getRunner());

      // Trace method exit
      if (trc.isLoggable(Level.FINER)) {
         trc.exiting(CNAME, "get");
      }

      // May be null when the invocation fails or does not return exactly one row; this object is
      // not updated.
      return curr;
   }


   /**
     * Produces a displayable string of an ISFSubSystem object.  Contains
     * data particular to this object.<p>
     *
     * @return  String, this object in String form.
     */
   @Override
   public final String toString()
   {
      StringBuilder buff = new StringBuilder();

      // The column order here sets the order of fields in the output string.
      appendToString(buff, "name");
      appendToString(buff, "type");
      appendToString(buff, "status");
      appendToString(buff, "primary");
      appendToString(buff, "dynamic");
      appendToString(buff, "setssi");
      appendToString(buff, "sysname");

      // Remove trailing separator
      if (buff.length() > 0) {
         // Assumes each appendToString call ends with a single separator character; an empty
         // buffer is left as it is.
         buff.deleteCharAt(buff.length()-1);
      }

      return buff.toString();
   }
}
