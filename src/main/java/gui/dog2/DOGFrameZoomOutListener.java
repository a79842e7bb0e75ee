package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.zoomOutActionPerformed, passing the frame given at construction.
 */
final class DOGFrameZoomOutListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameZoomOutListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.zoomOutActionPerformed(this.frame, event);
    }
}
