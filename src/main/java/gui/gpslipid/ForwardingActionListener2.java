package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owner's clearButtonActionPerformed handler.
 */
final class ForwardingActionListener2 implements ActionListener
{
	private LIPIDdbFrame2 owner;
	
	ForwardingActionListener2(LIPIDdbFrame2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LIPIDdbFrame2.clearButtonActionPerformed(owner, e);
	}
}
