package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$400 handler.
 */
final class Frame400ActionForwarder implements ActionListener {
	Frame400ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addNoteActionPerformed(frame, actionEvent);
	}
}
