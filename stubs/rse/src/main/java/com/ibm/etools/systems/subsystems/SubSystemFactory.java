// Stand-in for the host IDE's remote-systems framework: the factory and keeper of the subsystems of
// one kind.
package com.ibm.etools.systems.subsystems;

public interface SubSystemFactory {
    /** Creates this factory's subsystem for a new connection. */
    public SubSystem createSubSystem(com.ibm.etools.systems.model.SystemConnection connection);

    public void saveSubSystem(SubSystem subsystem) throws Exception;
}
