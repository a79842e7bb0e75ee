package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to the owning frame's keywordFieldActionPerformed.
 */
final class KeywordFieldListener implements ActionListener
{
	private LIPIDdbFrame frame;
	
	KeywordFieldListener(LIPIDdbFrame frame)
	{
		super();
		this.frame = frame;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// This is an instance call on the frame, unlike the static handlers that the GPSLipid
		// relays call.
		frame.keywordFieldActionPerformed(e);
	}
}
