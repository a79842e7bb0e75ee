package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.zoomInItemActionPerformed with the frame given at construction.
 */
final class ZoomInListener implements ActionListener {
    private DemoFrame frame;

    ZoomInListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.zoomInItemActionPerformed(this.frame, event);
    }
}
