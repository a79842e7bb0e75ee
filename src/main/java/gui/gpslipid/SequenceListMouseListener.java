package gui.gpslipid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click to the batch frame's sequenceListMouseClicked.
 */
final class SequenceListMouseListener extends MouseAdapter {

    private GPSLipidBatchFrame frame;

    SequenceListMouseListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // Only mouseClicked is overridden. Presses, releases and other mouse events keep
        // MouseAdapter's empty bodies.
        frame.sequenceListMouseClicked(e);
    }
}
