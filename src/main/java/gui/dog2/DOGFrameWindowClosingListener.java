/*
 * Routes only window-closing events, with the frame stored at construction, to a static DOGFrame
 * handler. Every other window event does nothing.
 */
package gui.dog2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DOGFrameWindowClosingListener extends WindowAdapter {
	DOGFrameWindowClosingListener(DOGFrame frame) {
		this.frame=frame;
	}

	private DOGFrame frame;

	public final void windowClosing(WindowEvent windowEvent) {
		DOGFrame.formWindowClosing(frame, windowEvent);
	}
}
