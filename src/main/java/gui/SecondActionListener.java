package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to the dialog's second-button handler; the dialog must be non-null.
 */
final class SecondActionListener implements ActionListener {
    private ProductsDialog target;

    SecondActionListener(ProductsDialog dialog) {
        super();
        target = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.jButton2_actionPerformed(event);
    }
}
