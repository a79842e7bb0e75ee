package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the SNO page in the system browser. Its URL must match the snoLink caption.
 */
final class SnoLinkListener implements ActionListener {
    private ProductsDialog owner;

    SnoLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is ignored, so any button or menu item wired here opens this page.
        BrowserUtil.openInBrowser("http://sno.labtools.example");
    }
}
