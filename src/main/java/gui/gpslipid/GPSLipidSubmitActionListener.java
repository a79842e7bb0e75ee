package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's submitPrediction handler, passing it through unchanged.
 */
final class GPSLipidSubmitActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidSubmitActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        // The stored frame is passed as the first argument because submitPrediction is static.
        GPSLipidFrame.submitPrediction(frame, me);
    }
}
