package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owner's visualizeButtonActionPerformed handler.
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
		LIPIDdbFrame2.visualizeButtonActionPerformed(owner, e);
	}
}
