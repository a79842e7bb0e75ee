package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionListener3 implements ActionListener
{
	private GPSLipidFrame frame;
	
	FrameActionListener3(GPSLipidFrame frame)
	{
		this.frame=frame;
	}
	

	/**
	 * Passes the event straight to the frame's example display.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		frame.showExample(event);
	}
	

}
