package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the CSS-Palm page in the system browser. Its URL must match the cssPalmLink caption.
 */
final class CssPalmLinkListener implements ActionListener {
    private ProductsDialog owner;

    CssPalmLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    /**
     * The event is not read; the page opened depends only on which listener is attached.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        BrowserUtil.openInBrowser("http://csspalm.labtools.example");
    }
}
