/*
 * Lets a canvas-size control reach DOGFrame's static handler, passing the frame captured at
 * construction along with the triggering event unchanged.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its frame, to DOGFrame.canvasSizeActionPerformed.
 */
final class DOGFrameCanvasSizeListener implements ActionListener {

    private DOGFrame frame;

    DOGFrameCanvasSizeListener(DOGFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DOGFrame.canvasSizeActionPerformed(frame, event);
    }
}
