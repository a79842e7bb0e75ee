package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionListener2 implements ActionListener
{
	private GPSLipidFrame frame;
	
	
	FrameActionListener2(GPSLipidFrame frame)
	{
		this.frame=frame;
	}
	
	
	/**
	 * Passes the event straight to the frame's help display.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		frame.showHelp(event);
	}
	

}
