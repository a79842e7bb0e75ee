package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its frame, to DemoFrame.fitWidthItemActionPerformed.
 */
final class FitWidthListener implements ActionListener {
    private DemoFrame frame;

    FitWidthListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.fitWidthItemActionPerformed(frame, event);
    }
}
