package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionListener1  implements ActionListener
{

	private GPSLipidFrame frame;

	FrameActionListener1(GPSLipidFrame frame)
	{
		this.frame=frame;
	}


	/**
	 * Passes the event straight to the frame's scoring matrix update.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		frame.updateScoringMatrix(event);
	}


}
