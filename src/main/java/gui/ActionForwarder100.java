package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$100 with the dialog given here.
 */
final class ActionForwarder100
     implements ActionListener {
    ActionForwarder100(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$100(target, e);
    }
    private ProductsDialog target;
}
