package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to one dialog at construction; every Browse action acts on that dialog only.
 */
final class BatchOutputBrowseListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputBrowseListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Hands the action event to the dialog's browseButtonActionPerformed routine, and nothing
        // more.
        BatchOutputJDialog.browseButtonActionPerformed(dialog, event);

    }
}
