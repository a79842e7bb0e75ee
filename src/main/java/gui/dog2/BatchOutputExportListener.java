package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to one dialog at construction; every Export action acts on that dialog only.
 */
final class BatchOutputExportListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputExportListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Passes the action event straight on to BatchOutputJDialog.exportButtonActionPerformed
        // with the dialog.
        BatchOutputJDialog.exportButtonActionPerformed(dialog, event);
    }
}
