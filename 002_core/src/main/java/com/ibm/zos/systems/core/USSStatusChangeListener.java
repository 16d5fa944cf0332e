package com.ibm.zos.systems.core;

import com.ibm.etools.systems.dstore.core.model.DataElement;
import com.ibm.etools.systems.subsystems.CommunicationsEvent;
import com.ibm.etools.systems.subsystems.ISystem;
import com.ibm.etools.systems.universal.util.StatusChangeListener;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

/**
 * A class for listening on status changes for subsystem connections for the subsystem's host.
 * All handling is delegated to StatusChangeListener.
 */
public class USSStatusChangeListener extends StatusChangeListener
{

	/**
	 * Constructor for StatusChangeListener.
	 * @param shell   The parent shell that issued this expand request
	 * @param monitor Progress monitor that is to be updated with progress
	 * @param system Host we are doing the expand on
	 * @param subject Subsystem we are doing the expand on
	 */
	public USSStatusChangeListener(Shell shell, IProgressMonitor monitor, ISystem system, DataElement subject)
	{
		// Passes everything to the parent, which handles the expand for this subject.
		super(shell, monitor, system, subject);
	}
	/**
	 * Constructor for StatusChangeListener.
	 * @param shell   The parent shell that issued this expand request
	 * @param monitor Progress monitor that is to be updated with progress
	 * @param system Host we are doing the expand on
	 */
	public USSStatusChangeListener(Shell shell, IProgressMonitor monitor, ISystem system)
	{
		// Same as above, but with no subject element.
		super(shell, monitor, system);
	}
	/**
	 * Constructor for StatusChangeListener.
	 * @param system Host we are doing the expand on
	 */
	public USSStatusChangeListener(ISystem system)
	{
		// Takes only the host and no shell or progress monitor.
		super(system);
	}

	/**
	 * Called by the Subsystem that is responding to a events on behalf of this listener.
	 */
	public void communicationsStateChange(CommunicationsEvent info)
	{
		// Only calls the parent, so the behaviour matches StatusChangeListener.
		super.communicationsStateChange(info);
	}
}
