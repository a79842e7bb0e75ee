/*
 * Binds one DOGFrame to an ActionListener. The frame stored at construction goes to a static
 * handler with each event, so the handler works on that window.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to DOGFrame.addSiteActionPerformed.
 */
final class DOGFrameAddSiteListener implements ActionListener {
	DOGFrameAddSiteListener(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void actionPerformed(ActionEvent actionEvent) {
		DOGFrame.addSiteActionPerformed(frame, actionEvent);
	}
}
