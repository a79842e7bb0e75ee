package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the SUMOsp page in the system browser. Its URL must match the sumoLink caption.
 */
final class SumoLinkListener implements ActionListener {
    private ProductsDialog owner;

    SumoLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is not read; the page opened depends only on which listener is attached.
        BrowserUtil.openInBrowser("http://sumosp.labtools.example");
    }
}
