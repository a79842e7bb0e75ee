package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$700 handler.
 */
final class Frame700ActionForwarder implements ActionListener {
	Frame700ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.deleteActionPerformed(frame, actionEvent);
	}
}
