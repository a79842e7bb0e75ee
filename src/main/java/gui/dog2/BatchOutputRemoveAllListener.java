/*
 * Binds a control to BatchOutputJDialog's static remove-all handler, holding the dialog given at
 * construction so every event this listener receives acts on that same dialog.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its dialog, to BatchOutputJDialog.removeAllButtonActionPerformed.
 */
final class BatchOutputRemoveAllListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputRemoveAllListener(BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BatchOutputJDialog.removeAllButtonActionPerformed(dialog, event);
    }
}
