// Stand-in for the host IDE's remote-systems framework: the constants of its text editor.
package com.ibm.etools.systems.core.resources;

public interface ISystemTextEditorConstants {
}
