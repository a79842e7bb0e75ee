package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.contactActionPerformed, passing the frame given at construction.
 */
final class DOGFrameContactListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameContactListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.contactActionPerformed(this.frame, event);
    }
}
