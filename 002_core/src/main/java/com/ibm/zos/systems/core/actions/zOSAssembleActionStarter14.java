/*
 * Assemble starter variant whose command string drops the -TPFSYM option and passes only &A.
 */
package com.ibm.zos.systems.core.actions;

import org.eclipse.jface.viewers.StructuredSelection;

public class zOSAssembleActionStarter14 extends zOSAssembleActionStarter {

	protected zOSAssembleAction createAction() {
		zOSAssembleAction aRemoteAssemble = new zOSAssembleAction((StructuredSelection)selection, shell, "as &A");
		return aRemoteAssemble;
	}
	
}
