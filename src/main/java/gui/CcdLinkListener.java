package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the CCD page in the system browser. Its URL must match the ccdLink caption.
 */
final class CcdLinkListener implements ActionListener {
    private ProductsDialog owner;

    CcdLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    /**
     * The event is ignored, so any button or menu item wired here opens this page.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        BrowserUtil.openInBrowser("http://ccd.labtools.example");
    }
}
