package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BatchOutputSecondActionListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputSecondActionListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Passes the action event straight on to BatchOutputJDialog.access$800 with the dialog.
        BatchOutputJDialog.access$800(dialog, event);
    }
}
