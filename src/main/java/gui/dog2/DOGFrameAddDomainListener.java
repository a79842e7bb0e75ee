/*
 * Binds one DOGFrame to an ActionListener. The frame stored at construction goes to a static
 * handler with each event, so the handler acts on that particular window.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to DOGFrame.addDomainActionPerformed.
 */
final class DOGFrameAddDomainListener implements ActionListener {
	DOGFrameAddDomainListener(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addDomainActionPerformed(frame, actionEvent);
	}
}
