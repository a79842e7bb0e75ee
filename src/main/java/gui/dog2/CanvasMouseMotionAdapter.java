package gui.dog2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Handles mouse motion events on the drawing canvas.
 */
final class CanvasMouseMotionAdapter extends MouseMotionAdapter {

	/** Reference to the diagram canvas this class controls. */
	private DiagramRenderer canvas;

	/** Creates a mouse adapter  for the canvas.
	 *  @param canvas reference to the canvas this class controls
	 */
	CanvasMouseMotionAdapter( DiagramRenderer canvas ) {
		// Only drags are forwarded. Plain moves keep MouseMotionAdapter's empty method, so nothing
		// happens while no button is held.
		super();
		this.canvas = canvas;
	}

	/** Invoked when a mouse button is pressed on the canvas and then dragged.
	 *	@param e the mouse event that caused the method to be executed
	 */
	public final void mouseDragged( MouseEvent e ) { DiagramRenderer.handleMouseDragged( canvas, e ); }
}
