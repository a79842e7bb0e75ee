/*
 * Ties one DOGFrame to a MouseWheelListener, so the static wheel handler receives the frame
 * captured at construction along with each event.
 */
package gui.dog2;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Passes every wheel event unchanged to DOGFrame.canvasMouseWheelMoved.
 */
final class DOGFrameCanvasWheelListener implements MouseWheelListener {
	DOGFrameCanvasWheelListener(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
		DOGFrame.canvasMouseWheelMoved(frame, mouseWheelEvent);
	}
}
