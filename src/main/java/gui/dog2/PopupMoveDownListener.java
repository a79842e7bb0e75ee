package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.popupMoveDownItemActionPerformed, passing the frame given at construction.
 */
final class PopupMoveDownListener implements ActionListener {
    private DemoFrame frame;

    PopupMoveDownListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.popupMoveDownItemActionPerformed(this.frame, event);
    }
}
