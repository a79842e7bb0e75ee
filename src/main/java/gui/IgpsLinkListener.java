/*
 * Hands one fixed address, the same one shown on the iGPS tab's button, to
 * BrowserUtil.openInBrowser each time that button fires, without reading the event.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IgpsLinkListener implements ActionListener {

    private ProductsDialog owner;

    IgpsLinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BrowserUtil.openInBrowser("http://igps.labtools.example");
    }
}
