/*
 * Hands one fixed address, the same one shown on the YNO2 tab's button, to
 * BrowserUtil.openInBrowser each time that button fires, without reading the event.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Yno2LinkListener implements ActionListener {

    private ProductsDialog owner;

    Yno2LinkListener(ProductsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BrowserUtil.openInBrowser("http://yno2.labtools.example");
    }
}
