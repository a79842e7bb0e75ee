/*
 * Binds one DOGFrame to an ActionListener. The frame stored at construction goes to the static
 * handler with each event, so it acts on that window.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to DOGFrame.deleteActionPerformed.
 */
final class DOGFrameDeleteListener implements ActionListener {
	DOGFrameDeleteListener(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.deleteActionPerformed(frame, actionEvent);
	}
}
