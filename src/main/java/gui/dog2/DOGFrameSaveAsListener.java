package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to DOGFrame.saveAsActionPerformed; DOGFrameSecondSaveAsListener calls the same handler.
 */
final class DOGFrameSaveAsListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameSaveAsListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.saveAsActionPerformed(this.frame, event);
    }
}
