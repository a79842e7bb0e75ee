package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's access$300 handler.
 */
final class Frame300ActionForwarder implements ActionListener {
	Frame300ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addSiteActionPerformed(frame, actionEvent);
	}
}
