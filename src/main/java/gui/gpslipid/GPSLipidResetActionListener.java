package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's clearInput handler, passing it through unchanged.
 */
final class GPSLipidResetActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidResetActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        GPSLipidFrame.clearInput(frame, me);
    }
}
