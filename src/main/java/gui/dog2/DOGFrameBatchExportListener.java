package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.batchExportActionPerformed, passing the frame given at construction.
 */
final class DOGFrameBatchExportListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameBatchExportListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.batchExportActionPerformed(this.frame, event);
    }
}
