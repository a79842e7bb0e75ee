package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.addProteinActionPerformed, passing the frame given at construction.
 */
final class DOGFrameNewProteinListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameNewProteinListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.addProteinActionPerformed(this.frame, event);
    }
}
