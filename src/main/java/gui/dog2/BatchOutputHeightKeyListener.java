package gui.dog2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Runs on every key release, including keys such as arrows or Shift that change no text.
 */
final class BatchOutputHeightKeyListener extends KeyAdapter {

    private BatchOutputJDialog dialog;

    BatchOutputHeightKeyListener(final BatchOutputJDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void keyReleased(final KeyEvent event) {
        // Each key release is passed on to BatchOutputJDialog.heightFieldKeyReleased with the
        // dialog.
        BatchOutputJDialog.heightFieldKeyReleased(dialog, event);
    }
}
