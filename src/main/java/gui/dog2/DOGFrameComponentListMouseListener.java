/*
 * Sends mouse clicks and presses to two static DOGFrame handlers, each given the frame stored at
 * construction. Releases, enters and exits keep MouseAdapter's empty defaults.
 */
package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DOGFrameComponentListMouseListener extends MouseAdapter {
	DOGFrameComponentListMouseListener(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void mouseClicked(MouseEvent mouseEvent) {
		DOGFrame.componentListMouseClicked(frame, mouseEvent);
	}

	public final void mousePressed(MouseEvent mouseEvent) {
		DOGFrame.componentListMousePressed(frame, mouseEvent);
	}
}
