package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.saveAsActionPerformed, passing the frame given at construction.
 */
final class DOGFrameSaveAsListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameSaveAsListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.saveAsActionPerformed(this.frame, event);
    }
}
