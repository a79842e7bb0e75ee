package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$2500 handler.
 */
final class Frame2500ActionForwarder implements ActionListener {
	Frame2500ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.saveAsActionPerformed(frame, actionEvent);
	}
}
