/*
 * Passes only ACTIVATED hyperlink events from the contact pane to BrowserUtil.openInBrowser, with
 * the link URL as a string; enter and exit events are ignored.
 */
package gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class ContactLinkListener implements HyperlinkListener {
    private ContactDialog dialog;

    ContactLinkListener(ContactDialog dialog) {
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
