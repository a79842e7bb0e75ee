package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.acknowledgementActionPerformed, passing the frame given at construction.
 */
final class DOGFrameAcknowledgementsListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameAcknowledgementsListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.acknowledgementActionPerformed(this.frame, event);
    }
}
