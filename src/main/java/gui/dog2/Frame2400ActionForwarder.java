package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$2400 handler.
 */
final class Frame2400ActionForwarder implements ActionListener {
	Frame2400ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.openProjectActionPerformed(frame, actionEvent);
	}
}
