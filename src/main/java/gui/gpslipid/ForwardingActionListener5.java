package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owner's submitButtonActionPerformed handler.
 */
final class ForwardingActionListener5 implements ActionListener
{
	private LIPIDdbFrame2 owner;
	
	ForwardingActionListener5(LIPIDdbFrame2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LIPIDdbFrame2.submitButtonActionPerformed(owner, e);
	}
}
