package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to one dialog at construction; every Remove action acts on that dialog only.
 */
final class BatchOutputRemoveListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputRemoveListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Passes the action event straight on to BatchOutputJDialog.removeButtonActionPerformed
        // with the dialog.
        BatchOutputJDialog.removeButtonActionPerformed(dialog, event);
    }
}
