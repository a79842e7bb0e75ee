package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$1300 handler.
 */
final class Frame1300ActionForwarder implements ActionListener {
	Frame1300ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.exportImageActionPerformed(frame, actionEvent);
	}
}
