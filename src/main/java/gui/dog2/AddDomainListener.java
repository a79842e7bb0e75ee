package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.domainItemActionPerformed with the frame given at construction.
 */
final class AddDomainListener implements ActionListener {
    private DemoFrame frame;

    AddDomainListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.domainItemActionPerformed(this.frame, event);
    }
}
