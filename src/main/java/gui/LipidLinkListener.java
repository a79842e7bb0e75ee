package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the Lipid page in the system browser. Its URL must match the lipidLink caption.
 */
final class LipidLinkListener implements ActionListener {
    private ProductsDialog owner;

    LipidLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is ignored, so any button or menu item wired here opens this page.
        BrowserUtil.openInBrowser("http://lipid.labtools.example");
    }
}
