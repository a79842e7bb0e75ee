/*
 * Passes only ACTIVATED hyperlink events from the citation pane to BrowserUtil.openInBrowser, with
 * the link URL as a string; enter and exit events are ignored.
 */
package gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class CitationLinkListener implements HyperlinkListener {
    private CitationDialog dialog;

    CitationLinkListener(CitationDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void hyperlinkUpdate(HyperlinkEvent event) {
        if(event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            BrowserUtil.openInBrowser(event.getURL().toString());
        }
    }
}
