package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks, presses and releases go to three separate frame handlers; other mouse events keep
 * MouseAdapter's empty defaults.
 */
final class FrameMouseForwarder extends MouseAdapter {
	FrameMouseForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void mouseClicked(MouseEvent mouseEvent) {
		DOGFrame.access$1800(frame, mouseEvent);
	}

	public final void mousePressed(MouseEvent mouseEvent) {
		DOGFrame.access$1900(frame, mouseEvent);
	}

	public final void mouseReleased(MouseEvent mouseEvent) {
		DOGFrame.access$2000(frame, mouseEvent);
	}
}
