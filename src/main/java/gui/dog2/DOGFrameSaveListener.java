package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to DOGFrame.saveProjectActionPerformed; DOGFrameSecondSaveListener calls the same handler.
 */
final class DOGFrameSaveListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameSaveListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.saveProjectActionPerformed(this.frame, event);
    }
}
