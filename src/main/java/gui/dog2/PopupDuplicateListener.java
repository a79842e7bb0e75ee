package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its frame, to DemoFrame.duplicateActionPerformed.
 */
final class PopupDuplicateListener implements ActionListener {
    private DemoFrame frame;

    PopupDuplicateListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.duplicateActionPerformed(frame, event);
    }
}
