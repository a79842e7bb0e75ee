package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DOGFrame.demoActionPerformed, passing the frame given at construction.
 */
final class DOGFrameLoadDemoListener implements ActionListener {
    private DOGFrame frame;

    DOGFrameLoadDemoListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.demoActionPerformed(this.frame, event);
    }
}
