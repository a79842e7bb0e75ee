/*
 * Routes mouse clicks, presses and releases to three static DOGFrame handlers, each given the
 * frame stored at construction. Entered, exited and the other mouse events keep MouseAdapter's
 * empty defaults.
 */
package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DOGFrameCanvasMouseListener extends MouseAdapter {
	DOGFrameCanvasMouseListener(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void mouseClicked(MouseEvent mouseEvent) {
		DOGFrame.canvasMouseClicked(frame, mouseEvent);
	}

	public final void mousePressed(MouseEvent mouseEvent) {
		DOGFrame.canvasMousePressed(frame, mouseEvent);
	}

	public final void mouseReleased(MouseEvent mouseEvent) {
		DOGFrame.canvasMouseReleased(frame, mouseEvent);
	}
}
