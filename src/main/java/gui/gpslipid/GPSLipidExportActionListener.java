package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's loadSequenceFile handler (Load File), passing it through unchanged.
 */
final class GPSLipidExportActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidExportActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        GPSLipidFrame.loadSequenceFile(frame, me);
    }
}
