package gui.dog2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Action for exporting the project.
 */
final class ExportAction extends AbstractAction {

	/** Reference to the canvas for which the export will be performed. */
	private DiagramRenderer canvas;

	/** Creates an action for exporting the diagram.
	 *  @param canvas reference to the canvas for which the export will be performed
	 *  @param name a display name of the action
	 */
	ExportAction( DiagramRenderer canvas, String name ) {
		// AbstractAction keeps the name as the action's display name for buttons and menu items.
		super( name );
		// The canvas is fixed here, so this action always exports this one canvas.
		this.canvas = canvas;
	}
	
	/** Handles the action event. Invokes the export routine of the canvas.
	 *	@param e the action event that caused the method to be executed
	 */
	public final void actionPerformed( ActionEvent e ) { canvas.export(); }
}
