package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.moveUpActionPerformed, passing the frame given at construction.
 */
final class DOGFrameMoveUpListener implements ActionListener {
    private DOGFrame frame;

    /**
     * The frame is fixed here; each Move Up action goes to this frame only.
     */
    DOGFrameMoveUpListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.moveUpActionPerformed(this.frame, event);
    }
}
