package gui.gpslipid;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Sends each list selection change to the owner's resultListValueChanged, including changes that are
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
		LIPIDdbFrame2.resultListValueChanged(owner, e);
	}
}
