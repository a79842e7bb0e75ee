/*
 * Cancel button handler that disposes the domain dialog without touching its result field.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DomainCancelListener implements ActionListener {
    private DomainDialog dialog;

    DomainCancelListener(DomainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.dispose();
    }
}
