package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to DOGFrame.saveAsActionPerformed, the same handler DOGFrameSaveAsListener calls.
 */
final class DOGFrameSecondSaveAsListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameSecondSaveAsListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.saveAsActionPerformed(this.frame, event);
    }
}
