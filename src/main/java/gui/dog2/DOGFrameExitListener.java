package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.exitActionPerformed, passing the frame given at construction.
 */
final class DOGFrameExitListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameExitListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.exitActionPerformed(this.frame, event);
    }
}
