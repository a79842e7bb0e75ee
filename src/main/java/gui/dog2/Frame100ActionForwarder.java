package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to access$100, the same handler as the Two and Three variants.
 */
final class Frame100ActionForwarder implements ActionListener {
	Frame100ActionForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addProteinActionPerformed(frame, actionEvent);
	}
}
