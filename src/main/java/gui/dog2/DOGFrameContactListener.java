package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.showContact, passing the frame given at construction.
 */
final class DOGFrameContactListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameContactListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.showContact(this.frame, event);
    }
}
