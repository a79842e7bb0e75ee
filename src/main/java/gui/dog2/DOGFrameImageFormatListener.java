package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listens to the Image Format menu item of the DOG frame.
 */
final class DOGFrameImageFormatListener implements ActionListener {

	/** Reference to the DOG frame this class controls. */
	private DOGFrame frame;

	/** Constructs an Image Format listener for the DOG frame.
	 *	@param frame reference to the DOGFrame object that uses this listener
	 */
	DOGFrameImageFormatListener( DOGFrame frame ) { this.frame = frame; }

	/** Handles the action event. Invokes the appropriate routine.
	 *	@param e the action event that caused the method to be executed
	 */
	public final void actionPerformed( ActionEvent e ) { DOGFrame.imageFormatActionPerformed( frame, e ); }
}
