package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listens to action events for the DOG frame.
 */
final class FrameCommandListener implements ActionListener {

	/** Reference to the DOG frame this class controls. */
	private DOGFrame frame;

	/** Constructs a command listener for the DOG frame.
	 *	@param frame reference to the DOGFrame object that uses this listener
	 */
	FrameCommandListener( DOGFrame frame ) { this.frame = frame; }

	/** Invoked when an action occurs.
	 *	@param e the event that caused the method to be executed
	 */
	public final void actionPerformed( ActionEvent e ) { DOGFrame.popupEditActionPerformed( frame, e ); }
}
