package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$1500 handler.
 */
final class Frame1500ActionForwarder implements ActionListener {
	Frame1500ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.moveDownActionPerformed(frame, actionEvent);
	}
}
