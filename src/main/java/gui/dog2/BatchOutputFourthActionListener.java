package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BatchOutputFourthActionListener implements ActionListener {

    private BatchOutputJDialog dialog;

    BatchOutputFourthActionListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Passes the action event straight on to BatchOutputJDialog.access$1000 with the dialog.
        BatchOutputJDialog.access$1000(dialog, event);
    }
}
