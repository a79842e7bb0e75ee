package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ProductsDialog.access$600 with the dialog given here.
 */
final class ActionForwarder600
     implements ActionListener {
    ActionForwarder600(ProductsDialog targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	ProductsDialog.access$600(target, e);
    }
    private ProductsDialog target;
}
