package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the IBS page in the system browser. Its URL must match the ibsLink caption.
 */
final class IbsLinkListener implements ActionListener {
    private ProductsDialog owner;

    IbsLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Every action opens the same fixed page; neither the event nor its source is read.
        BrowserUtil.openInBrowser("http://ibs.labtools.example");
    }
}
