package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of File &gt; Exit to the frame's exitApplication handler.
 */
final class GPSLipidExitActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidExitActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because exitApplication is static.
        GPSLipidFrame.exitApplication(frame, e);
    }
}
