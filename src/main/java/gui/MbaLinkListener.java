package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the MBA page in the system browser. Its URL must match the mbaLink caption.
 */
final class MbaLinkListener implements ActionListener {
    private ProductsDialog owner;

    MbaLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Every action opens the same fixed page; neither the event nor its source is read.
        BrowserUtil.openInBrowser("http://mba.labtools.example");
    }
}
