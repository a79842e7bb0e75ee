package gui.gpslipid;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Sends each list selection change to the owner's valueChangedImpl, including changes that are
 * still adjusting.
 */
final class ForwardingListSelectionListener implements ListSelectionListener
{
	private LIPIDdbFrame2 owner;
	
	ForwardingListSelectionListener(LIPIDdbFrame2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void valueChanged(ListSelectionEvent e)
	{
		owner.valueChangedImpl(e);
	}
}
