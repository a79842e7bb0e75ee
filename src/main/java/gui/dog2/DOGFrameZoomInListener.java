package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.zoomInActionPerformed, passing the frame given at construction.
 */
final class DOGFrameZoomInListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameZoomInListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.zoomInActionPerformed(this.frame, event);
    }
}
