package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Handles mouse events on the drawing canvas.
 */
final class CanvasMouseAdapter extends MouseAdapter {

	/** Reference to the diagram canvas this class controls. */
	private DiagramRenderer canvas;

	/** Creates a mouse adapter  for the canvas.
	 *  @param canvas reference to the canvas this class controls
	 */
	CanvasMouseAdapter( DiagramRenderer canvas ) {
		// Only press and release are forwarded, to static handlers on DiagramRenderer. Clicks,
		// enters and exits keep MouseAdapter's empty methods.
		super();
		// The same canvas is passed with every forwarded event.
		this.canvas = canvas;
	}

	/** Invoked when a mouse button has been pressed on the canvas.
	 *	@param e the mouse event that caused the method to be executed
	 */
	public final void mousePressed( MouseEvent e ) { DiagramRenderer.handleMousePressed( canvas, e ); }

	/** Invoked when a mouse button has been released on the canvas.
	 *	@param e the mouse event that caused the method to be executed
	 */
	public final void mouseReleased( MouseEvent e ) { DiagramRenderer.handleMouseReleased( canvas, e ); }
}
