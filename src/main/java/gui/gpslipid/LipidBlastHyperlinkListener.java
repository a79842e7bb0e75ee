/*
 * Opens a link clicked in the information pane by passing its URL string to BrowserUtil.
 */
package gui.gpslipid;

import gui.BrowserUtil;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Listener to the hyperlinks in the infoPane.
 * 
 */
final class LipidBlastHyperlinkListener implements HyperlinkListener {

	private LipidBlastFrame frame;

	LipidBlastHyperlinkListener(LipidBlastFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		// Only ACTIVATED events, which are clicks, are handled. ENTERED and EXITED events from
		// hovering are ignored.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			BrowserUtil.openInBrowser(e.getURL().toString());
		}
	}
}
