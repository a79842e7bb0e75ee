package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$200 with the dialog given here.
 */
final class ActionForwarder200
     implements ActionListener {
    ActionForwarder200(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$200(target, e);
    }
    private ProductsDialog target;
}
