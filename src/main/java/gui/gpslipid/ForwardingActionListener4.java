package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owner's actionPerformedImpl4 handler.
 */
final class ForwardingActionListener4 implements ActionListener
{
	private LIPIDdbFrame2 owner;
	
	ForwardingActionListener4(LIPIDdbFrame2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.actionPerformedImpl4(e);
	}
}
