package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.deleteActionPerformed, passing the frame given at construction.
 */
final class DeleteListener implements ActionListener {
    private DemoFrame frame;

    DeleteListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.deleteActionPerformed(this.frame, event);
    }
}
