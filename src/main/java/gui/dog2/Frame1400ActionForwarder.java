package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$1400 handler.
 */
final class Frame1400ActionForwarder implements ActionListener {
	Frame1400ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.listEditActionPerformed(frame, actionEvent);
	}
}
