package gui.dog2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Action for importing into the canvas.
 */
final class ImportAction extends AbstractAction {

	/** Reference to the canvas for which the import will be performed. */
	private DiagramRenderer canvas;

	/** Creates an action for importing the diagram.
	 *  @param canvas reference to the canvas for which the import will be performed
	 *  @param name a display name of the action
	 */
	ImportAction( DiagramRenderer canvas, String name ) {
		// AbstractAction keeps the name as the action's display name for buttons and menu items.
		super( name );
		// The canvas is fixed here, so this action always imports into this one canvas.
		this.canvas = canvas;
	}
	
	/** Handles the action event. Invokes the import routine of the canvas.
	 *	@param e the action event that caused the method to be executed
	 */
	public final void actionPerformed( ActionEvent e ) { canvas.importFile(); }
}
