package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.checkUpdateActionPerformed, passing the frame given at construction.
 */
final class DOGFrameCheckUpdateListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameCheckUpdateListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.checkUpdateActionPerformed(this.frame, event);
    }
}
