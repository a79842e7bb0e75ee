package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.editSelected, passing the frame given at construction.
 */
final class DOGFrameEditListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameEditListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.editSelected(this.frame, event);
    }
}
