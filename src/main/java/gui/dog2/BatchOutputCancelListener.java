package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to one dialog at construction; every Cancel action acts on that dialog only.
 */
final class BatchOutputCancelListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputCancelListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Passes the action event straight on to BatchOutputJDialog.cancelButtonActionPerformed
        // with the dialog.
        BatchOutputJDialog.cancelButtonActionPerformed(dialog, event);
    }
}
