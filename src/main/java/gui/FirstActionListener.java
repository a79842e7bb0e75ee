package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to the dialog's first-button handler; the dialog must be non-null.
 */
final class FirstActionListener implements ActionListener {
    private ProductsDialog target;

    FirstActionListener(ProductsDialog dialog) {
        super();
        target = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.jButton1_actionPerformed(event);
    }
}
