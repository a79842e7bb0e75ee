package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$2600 handler.
 */
final class Frame2600ActionForwarder implements ActionListener {
	Frame2600ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.exitActionPerformed(frame, actionEvent);
	}
}
