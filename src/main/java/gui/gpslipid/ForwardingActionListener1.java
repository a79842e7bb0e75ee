package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owner's exampleButtonActionPerformed handler.
 */
final class ForwardingActionListener1 implements ActionListener
{
	private LIPIDdbFrame2 owner;
	
	ForwardingActionListener1(LIPIDdbFrame2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LIPIDdbFrame2.exampleButtonActionPerformed(owner, e);
	}
}
