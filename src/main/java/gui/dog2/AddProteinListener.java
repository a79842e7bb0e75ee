package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.proteinItemActionPerformed, passing the frame given at construction.
 */
final class AddProteinListener implements ActionListener {
    private DemoFrame frame;

    AddProteinListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.proteinItemActionPerformed(this.frame, event);
    }
}
