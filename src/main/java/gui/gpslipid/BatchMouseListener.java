package gui.gpslipid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click to the batch frame's sequenceListMouseClicked.
 */
final class BatchMouseListener extends MouseAdapter {

    private GPSLipidBatchFrame frame;

    BatchMouseListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        frame.sequenceListMouseClicked(e);
    }
}
