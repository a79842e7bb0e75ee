package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owner's saveButtonActionPerformed handler.
 */
final class ForwardingActionListener3 implements ActionListener
{
	private LIPIDdbFrame2 owner;
	
	ForwardingActionListener3(LIPIDdbFrame2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LIPIDdbFrame2.saveButtonActionPerformed(owner, e);
	}
}
