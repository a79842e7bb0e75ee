package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A secondary action listener for the DOG frame.
 */
final class FrameSecondaryListener implements ActionListener {

	/** Reference to the DOG frame this class controls. */
	private DOGFrame frame;

	/** Constructs a secondary command listener for the DOG frame.
	 *	@param frame reference to the DOGFrame object that uses this listener
	 */
	FrameSecondaryListener( DOGFrame frame ) { this.frame = frame; }

	/** Handles the action event. Invokes the appropriate routine.
	 *	@param e the action event that caused the method to be executed
	 */
	public final void actionPerformed( ActionEvent e ) { DOGFrame.imageFormatActionPerformed( frame, e ); }
}
