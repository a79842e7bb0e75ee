package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$1500 with the dialog given here.
 */
final class ActionForwarder1500
     implements ActionListener {
    ActionForwarder1500(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$1500(target, e);
    }
    private ProductsDialog target;
}
