package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the MiCroKit page in the system browser. Its URL must match the microKitLink caption.
 */
final class MicroKitLinkListener implements ActionListener {
    private ProductsDialog owner;

    MicroKitLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is not read; the page opened depends only on which listener is attached.
        BrowserUtil.openInBrowser("http://microkit.labtools.example");
    }
}
