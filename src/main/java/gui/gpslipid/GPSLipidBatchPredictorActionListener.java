package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Tools &gt; Batch Predictor to the frame's openBatchPredictor handler.
 */
final class GPSLipidBatchPredictorActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidBatchPredictorActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The handler is static and takes the stored frame explicitly; this listener adds no logic
        // of its own.
        GPSLipidFrame.openBatchPredictor(frame, e);
    }
}
