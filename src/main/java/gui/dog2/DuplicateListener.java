package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.duplicateActionPerformed with the frame given at construction.
 */
final class DuplicateListener implements ActionListener {
    private DemoFrame frame;

    DuplicateListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.duplicateActionPerformed(this.frame, event);
    }
}
