package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.nextButtonActionPerformed, passing the frame given at
 * construction.
 */
final class NextFileListener implements ActionListener {
    private DemoFrame frame;

    NextFileListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.nextButtonActionPerformed(this.frame, event);
    }
}
