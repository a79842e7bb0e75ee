package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$1400 with the dialog given here.
 */
final class ActionForwarder1400
     implements ActionListener {
    ActionForwarder1400(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$1400(target, e);
    }
    private ProductsDialog target;
}
