package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.canvasSizeItemActionPerformed, passing the frame given at construction.
 */
final class CanvasSizeListener implements ActionListener {
    private DemoFrame frame;

    CanvasSizeListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.canvasSizeItemActionPerformed(this.frame, event);
    }
}
