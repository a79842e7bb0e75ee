package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.listEditActionPerformed, passing the frame given at construction.
 */
final class DOGFrameEditListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameEditListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.listEditActionPerformed(this.frame, event);
    }
}
