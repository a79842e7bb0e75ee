/*
 * Resets the BLAST window: empties the sequence field, loads the welcome page from the classpath
 * into the information pane, and clears the hit list.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener to the ClearButton that will clear the whole interface.
 * 
 */
final class LipidBlastClearButtonListener implements ActionListener {

	private LipidBlastFrame frame;

	LipidBlastClearButtonListener(LipidBlastFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		try {
			frame.sequenceInput.setText("");
			// If the page can't be loaded, the IOException is logged and the hit list is left as
			// it was, though the sequence field is already empty.
			frame.infoPane.setPage(LipidBlastFrame.class.getResource("/gui/welcome.html"));
			frame.infoPane.setEditable(false);
			frame.matchListModel.clear();
		} catch (IOException ex) {
			Logger.getLogger(LipidBlastFrame.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
}
