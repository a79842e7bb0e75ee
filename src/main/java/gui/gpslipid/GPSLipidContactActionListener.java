package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Help &gt; Contact Us to the frame's showContact handler.
 */
final class GPSLipidContactActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidContactActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because showContact is static.
        GPSLipidFrame.showContact(frame, e);
    }
}
