package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.deleteActionPerformed; DeleteListener calls the same handler.
 */
final class PopupDeleteListener implements ActionListener {
    private DemoFrame frame;

    PopupDeleteListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.deleteActionPerformed(this.frame, event);
    }
}
