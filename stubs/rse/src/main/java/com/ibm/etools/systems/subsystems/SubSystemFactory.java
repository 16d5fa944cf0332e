// Stand-in for the host IDE's remote-systems framework: the factory and keeper of the subsystems of
// one kind.
package com.ibm.etools.systems.subsystems;

public interface SubSystemFactory {
    public void saveSubSystem(SubSystem subsystem) throws Exception;
}
