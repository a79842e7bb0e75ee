package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Help &gt; Check for update to the frame's checkForUpdate handler.
 */
final class GPSLipidCheckUpdateActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidCheckUpdateActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because checkForUpdate is static.
        GPSLipidFrame.checkForUpdate(frame, e);
    }
}
