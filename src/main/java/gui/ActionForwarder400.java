package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$400 with the dialog given here.
 */
final class ActionForwarder400
     implements ActionListener {
    ActionForwarder400(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$400(target, e);
    }
    private ProductsDialog target;
}
