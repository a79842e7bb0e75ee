package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.noteItemActionPerformed, passing the frame given at construction.
 */
final class AddNoteListener implements ActionListener {
    private DemoFrame frame;

    AddNoteListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.noteItemActionPerformed(this.frame, event);
    }
}
