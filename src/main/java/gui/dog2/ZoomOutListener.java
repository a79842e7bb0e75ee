package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its frame, to DemoFrame.zoomOutItemActionPerformed.
 */
final class ZoomOutListener implements ActionListener {
    private DemoFrame frame;

    ZoomOutListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.zoomOutItemActionPerformed(frame, event);
    }
}
