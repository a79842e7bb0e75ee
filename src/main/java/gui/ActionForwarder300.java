package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$300 with the dialog given here.
 */
final class ActionForwarder300
     implements ActionListener {
    ActionForwarder300(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$300(target, e);
    }
    private ProductsDialog target;
}
