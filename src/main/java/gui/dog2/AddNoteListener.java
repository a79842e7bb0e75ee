package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to DemoFrame.nextButtonActionPerformed, the same handler NextFileListener calls.
 */
final class AddNoteListener implements ActionListener {
    private DemoFrame frame;

    AddNoteListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.nextButtonActionPerformed(this.frame, event);
    }
}
