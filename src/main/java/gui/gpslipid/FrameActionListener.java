package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owning frame's keywordFieldActionPerformed.
 */
final class FrameActionListener implements ActionListener
{
	private LIPIDdbFrame frame;
	
	FrameActionListener(LIPIDdbFrame frame)
	{
		super();
		this.frame = frame;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		frame.keywordFieldActionPerformed(e);
	}
}
