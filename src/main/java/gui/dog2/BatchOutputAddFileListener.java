package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to one dialog at construction; every Add File action acts on that dialog only.
 */
final class BatchOutputAddFileListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputAddFileListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Passes the action event straight on to BatchOutputJDialog.addFileButtonActionPerformed
        // with the dialog.
        BatchOutputJDialog.addFileButtonActionPerformed(dialog, event);

    }
}
