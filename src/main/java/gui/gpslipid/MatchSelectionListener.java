package gui.gpslipid;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener to the selection on the match list that will reveal the information
 * of the selected hit in the information pane.
 * 
 */
final class MatchSelectionListener implements ListSelectionListener {

	private LipidBlastFrame frame;

	MatchSelectionListener(LipidBlastFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// A drag or key repeat fires several events. Only the final one loads a page.
		if (e.getValueIsAdjusting()) {
			// ignore intermediate selection changes
			return;
		}
		String selection = (String) frame.matchList.getSelectedValue();
		if (selection != null) {
			try {
				StringTokenizer tokens = new StringTokenizer(selection, " ");
				String entryId = tokens.nextToken();
				// The page URL comes from LipidDataLoader for the entry id, which is the first
				// token of the list item.
				frame.infoPane.setPage(LipidDataLoader.buildHtmlUrl(entryId));
				// Kept non-editable so that links in the loaded page fire LipidBlastHyperlinkListener.
				frame.infoPane.setEditable(false);
			} catch (IOException ex) {
				// A page that fails to load is only logged, and the previous page stays visible.
				Logger.getLogger(LipidBlastFrame.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}
}
