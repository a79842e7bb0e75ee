package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.popupMoveUpItemActionPerformed, passing the frame given at construction.
 */
final class PopupMoveUpListener implements ActionListener {
    /**
     * Set once in the constructor; every event goes to this same frame.
     */
    private DemoFrame frame;

    PopupMoveUpListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.popupMoveUpItemActionPerformed(this.frame, event);
    }
}
