package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$500 with the dialog given here.
 */
final class ActionForwarder500
     implements ActionListener {
    ActionForwarder500(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$500(target, e);
    }
    private ProductsDialog target;
}
