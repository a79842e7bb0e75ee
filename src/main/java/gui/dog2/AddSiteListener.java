package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.siteItemActionPerformed with the frame given at construction.
 */
final class AddSiteListener implements ActionListener {
    private DemoFrame frame;

    AddSiteListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.siteItemActionPerformed(this.frame, event);
    }
}
