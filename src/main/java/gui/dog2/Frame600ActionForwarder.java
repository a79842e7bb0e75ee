package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$600 handler.
 */
final class Frame600ActionForwarder implements ActionListener {
	Frame600ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.duplicateActionPerformed(frame, actionEvent);
	}
}
