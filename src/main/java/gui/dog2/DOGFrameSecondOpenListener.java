package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to DOGFrame.openProjectActionPerformed, the same handler DOGFrameOpenListener calls.
 */
final class DOGFrameSecondOpenListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameSecondOpenListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.openProjectActionPerformed(this.frame, event);
    }
}
