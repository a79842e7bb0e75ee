package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's predict handler, passing it through unchanged.
 */
final class GPSLipidPredictActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidPredictActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        frame.predict(me);
    }
}
