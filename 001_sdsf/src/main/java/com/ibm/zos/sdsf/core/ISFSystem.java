/*
 * Declares one system record that has no fields or state of its own. getName identifies it, get
 * returns a refreshed copy, and the rest are thirty display actions that each return an int. Every
 * display action comes in two forms, one with no arguments and one taking a List<ISFSystem> named
 * targets. None of these methods declares a checked exception.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFSystem extends ISFBase {

    /**
     * getName is the only getter this interface adds to ISFBase.
     */
    public abstract String getName();

    /**
     * The targets overload takes the same ISFSystem type as this record, so a list built from
     * ISFSystemRunner.exec results can be passed straight in. No display action takes any other
     * parameter.
     */
    public abstract int display();

    public abstract int display(List<ISFSystem> targets);

    /**
     * displayAll is its own method, declared separately from display. Nothing declared here ties
     * one to the other.
     */
    public abstract int displayAll();

    public abstract int displayAll(List<ISFSystem> targets);

    public abstract int displayAlloc();

    public abstract int displayAlloc(List<ISFSystem> targets);

    public abstract int displayConsoles();

    public abstract int displayConsoles(List<ISFSystem> targets);

    /**
     * displayList is a separate action, not an overload of display, and unlike list in ISFStatus
     * it takes no boolean flag.
     */
    public abstract int displayList();

    public abstract int displayList(List<ISFSystem> targets);

    public abstract int displayLE();

    public abstract int displayLE(List<ISFSystem> targets);

    public abstract int displayDumps();

    public abstract int displayDumps(List<ISFSystem> targets);

    public abstract int displayEMCS();

    public abstract int displayEMCS(List<ISFSystem> targets);

    public abstract int displayGRS();

    public abstract int displayGRS(List<ISFSystem> targets);

    public abstract int displayIOS();

    public abstract int displayIOS(List<ISFSystem> targets);

    public abstract int displayIQP();

    public abstract int displayIQP(List<ISFSystem> targets);

    public abstract int displayLLA();

    public abstract int displayLLA(List<ISFSystem> targets);

    public abstract int displayLogger();

    public abstract int displayLogger(List<ISFSystem> targets);

    public abstract int displayLogrec();

    public abstract int displayLogrec(List<ISFSystem> targets);

    public abstract int displayConfig();

    public abstract int displayConfig(List<ISFSystem> targets);

    public abstract int displayMPF();

    public abstract int displayMPF(List<ISFSystem> targets);

    public abstract int displayOMVS();

    public abstract int displayOMVS(List<ISFSystem> targets);

    public abstract int displayPCIEDev();

    public abstract int displayPCIEDev(List<ISFSystem> targets);

    /**
     * displayPCIE and displayPCIEDev are separate methods with separate targets overloads, and
     * neither is declared to call the other.
     */
    public abstract int displayPCIE();

    public abstract int displayPCIE(List<ISFSystem> targets);

    public abstract int displayProd();

    public abstract int displayProd(List<ISFSystem> targets);

    public abstract int displaySMF();

    public abstract int displaySMF(List<ISFSystem> targets);

    public abstract int displaySlip();

    public abstract int displaySlip(List<ISFSystem> targets);

    public abstract int displaySMS();

    public abstract int displaySMS(List<ISFSystem> targets);

    public abstract int displaySymbols();

    public abstract int displaySymbols(List<ISFSystem> targets);

    public abstract int displayTime();

    public abstract int displayTime(List<ISFSystem> targets);

    public abstract int displayTrace();

    public abstract int displayTrace(List<ISFSystem> targets);

    public abstract int displayTSOptions();

    public abstract int displayTSOptions(List<ISFSystem> targets);

    public abstract int displayTSUsers();

    public abstract int displayTSUsers(List<ISFSystem> targets);

    public abstract int displayWLM();

    public abstract int displayWLM(List<ISFSystem> targets);

    public abstract int displaySysplex();

    public abstract int displaySysplex(List<ISFSystem> targets);

    /**
     * retrieve the latest info from the System Table
     * @return the refreshed record
     */
    public abstract ISFSystem get();
    
    
    @Override
    public abstract String toString();
    
    @Override
    public abstract String toVerboseString();
    

}
