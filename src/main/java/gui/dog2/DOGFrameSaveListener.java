package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.saveProjectActionPerformed, passing the frame given at
 * construction.
 */
final class DOGFrameSaveListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameSaveListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.saveProjectActionPerformed(this.frame, event);
    }
}
