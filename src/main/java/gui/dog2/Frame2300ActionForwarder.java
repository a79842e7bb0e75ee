package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$2300 handler.
 */
final class Frame2300ActionForwarder implements ActionListener {
	Frame2300ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.newProjectActionPerformed(frame, actionEvent);
	}
}
