package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.openProjectActionPerformed, passing the frame given at
 * construction.
 */
final class DOGFrameOpenListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameOpenListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.openProjectActionPerformed(this.frame, event);
    }
}
