package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's loadExample handler (Example), passing it through unchanged.
 */
final class GPSLipidExampleActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidExampleActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        // The stored frame is passed as the first argument because loadExample is static.
        GPSLipidFrame.loadExample(frame, me);
    }
}
