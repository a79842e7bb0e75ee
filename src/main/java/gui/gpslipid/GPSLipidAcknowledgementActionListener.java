package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Help &gt; Acknowledgement to the frame's showAcknowledgement handler.
 */
final class GPSLipidAcknowledgementActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidAcknowledgementActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The handler is static, so the stored frame goes in as its first argument with the event
        // unchanged.
        GPSLipidFrame.showAcknowledgement(frame, e);
    }
}
