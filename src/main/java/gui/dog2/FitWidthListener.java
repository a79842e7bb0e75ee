package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its frame, to DemoFrame.handleFitWidth.
 */
final class FitWidthListener implements ActionListener {
    private DemoFrame frame;

    FitWidthListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.handleFitWidth(frame, event);
    }
}
