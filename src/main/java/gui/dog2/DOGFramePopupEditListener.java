package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listens to the Edit item of the DOG frame's canvas popup.
 */
final class DOGFramePopupEditListener implements ActionListener {

	/** Reference to the DOG frame this class controls. */
	private DOGFrame frame;

	/** Constructs a popup Edit listener for the DOG frame.
	 *	@param frame reference to the DOGFrame object that uses this listener
	 */
	DOGFramePopupEditListener( DOGFrame frame ) { this.frame = frame; }

	/** Invoked when an action occurs.
	 *	@param e the event that caused the method to be executed
	 */
	public final void actionPerformed( ActionEvent e ) { DOGFrame.popupEditActionPerformed( frame, e ); }
}
