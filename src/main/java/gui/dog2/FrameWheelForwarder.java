package gui.dog2;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Passes every wheel event unchanged to the frame's access$1700 handler.
 */
final class FrameWheelForwarder implements MouseWheelListener {
	FrameWheelForwarder(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
		DOGFrame.canvasMouseWheelMoved(frame, mouseWheelEvent);
	}
}
