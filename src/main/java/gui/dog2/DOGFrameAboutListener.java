package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.aboutActionPerformed, passing the frame given at construction.
 */
final class DOGFrameAboutListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameAboutListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.aboutActionPerformed(this.frame, event);
    }
}
