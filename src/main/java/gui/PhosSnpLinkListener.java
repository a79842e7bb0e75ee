package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the PhosSNP page in the system browser. Its URL must match the phosSnpLink caption.
 */
final class PhosSnpLinkListener implements ActionListener {
    private ProductsDialog owner;

    PhosSnpLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is not read; the page opened depends only on which listener is attached.
        BrowserUtil.openInBrowser("http://phossnp.labtools.example");
    }
}
