package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its frame, to DemoFrame.editItemActionPerformed.
 */
final class EditSelectedListener implements ActionListener {
    private DemoFrame frame;

    EditSelectedListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.editItemActionPerformed(frame, event);
    }
}
