package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to access$200, the same handler as Frame200ActionForwarder.
 */
final class Frame200ActionForwarderTwo implements ActionListener {
	Frame200ActionForwarderTwo(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addDomainActionPerformed(frame, actionEvent);
	}
}
