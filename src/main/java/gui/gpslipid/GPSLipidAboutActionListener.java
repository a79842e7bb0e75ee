package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Help &gt; About to the frame's showAbout handler.
 */
final class GPSLipidAboutActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidAboutActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // showAbout is static, so the frame is passed as an argument rather than as the receiver.
        GPSLipidFrame.showAbout(frame, e);
    }
}
