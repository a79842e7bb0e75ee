package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$1200 handler.
 */
final class Frame1200ActionForwarder implements ActionListener {
	Frame1200ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.saveProjectActionPerformed(frame, actionEvent);
	}
}
