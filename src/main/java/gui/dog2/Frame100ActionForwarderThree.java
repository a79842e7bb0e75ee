package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shares the access$100 target with the other two forwarders of that number.
 */
final class Frame100ActionForwarderThree implements ActionListener {
	Frame100ActionForwarderThree(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addProteinActionPerformed(frame, actionEvent);
	}
}
