package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Help &gt; Citation to the frame's showCitation handler.
 */
final class GPSLipidCitationActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidCitationActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because showCitation is static.
        GPSLipidFrame.showCitation(frame, e);
    }
}
