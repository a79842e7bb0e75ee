package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to DemoFrame.delete; DeleteListener calls the same handler.
 */
final class PopupDeleteListener implements ActionListener {
    private DemoFrame frame;

    PopupDeleteListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.delete(this.frame, event);
    }
}
