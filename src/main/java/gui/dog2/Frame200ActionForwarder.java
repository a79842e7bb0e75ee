package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to access$200, the same handler as Frame200ActionForwarderTwo.
 */
final class Frame200ActionForwarder implements ActionListener {
	Frame200ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addDomainActionPerformed(frame, actionEvent);
	}
}
