package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to DOGFrame.saveProjectActionPerformed, the same handler DOGFrameSaveListener calls.
 */
final class DOGFrameSecondSaveListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameSecondSaveListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.saveProjectActionPerformed(this.frame, event);
    }
}
