package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the PPS page in the system browser. Its URL must match the ppsLink caption.
 */
final class PpsLinkListener implements ActionListener {
    private ProductsDialog owner;

    PpsLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Every action opens the same fixed page; neither the event nor its source is read.
        BrowserUtil.openInBrowser("http://pps.labtools.example");
    }
}
