package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to DOGFrame.openProjectActionPerformed; DOGFrameSecondOpenListener calls the same handler.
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
