package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its frame, to DemoFrame.popupEditItemActionPerformed.
 */
final class PopupEditListener implements ActionListener {
    private DemoFrame frame;

    PopupEditListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.popupEditItemActionPerformed(frame, event);
    }
}
