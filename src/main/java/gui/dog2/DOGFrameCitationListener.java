package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.citationActionPerformed, passing the frame given at construction.
 */
final class DOGFrameCitationListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameCitationListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.citationActionPerformed(this.frame, event);
    }
}
