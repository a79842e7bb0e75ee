package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its dialog, to BatchOutputJDialog.access$700.
 */
final class BatchOutputDialogListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputDialogListener(BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BatchOutputJDialog.access$700(dialog, event);
    }
}
