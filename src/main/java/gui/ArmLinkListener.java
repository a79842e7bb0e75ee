package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the ARM page in the system browser. Its URL must match the armLink caption.
 */
final class ArmLinkListener implements ActionListener {
    private ProductsDialog owner;

    ArmLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    /**
     * Every action opens the same fixed page; neither the event nor its source is read.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        BrowserUtil.openInBrowser("http://arm.labtools.example");
    }
}
