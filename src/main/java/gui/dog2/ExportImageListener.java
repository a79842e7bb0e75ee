/*
 * Connects an export-image control to DemoFrame's static handler, forwarding the frame fixed at
 * construction together with each action event.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event, with its frame, to DemoFrame.exportImageItemActionPerformed.
 */
final class ExportImageListener implements ActionListener {
    private DemoFrame frame;

    ExportImageListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DemoFrame.exportImageItemActionPerformed(frame, event);
    }
}
