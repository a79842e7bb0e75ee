package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.previousButtonActionPerformed, passing the frame given at construction.
 */
final class PreviousFileListener implements ActionListener {
    private DemoFrame frame;

    PreviousFileListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.previousButtonActionPerformed(this.frame, event);
    }
}
