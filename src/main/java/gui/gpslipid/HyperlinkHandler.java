/*
 * Opens a link clicked in the information pane in the external browser through BrowserUtil.
 */
package gui.gpslipid;

import gui.BrowserUtil;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkHandler implements HyperlinkListener {

    private BrowseFrame frame;

    HyperlinkHandler(BrowseFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void hyperlinkUpdate(HyperlinkEvent e) {
        // Only a click (ACTIVATED) opens the link; ENTERED and EXITED hover events are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            BrowserUtil.openInBrowser(e.getURL().toString());
        }
    }
}
