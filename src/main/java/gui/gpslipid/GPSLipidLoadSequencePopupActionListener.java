package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the frame's loadSequenceFromPopup handler.
 */
final class GPSLipidLoadSequencePopupActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidLoadSequencePopupActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        // The stored frame is passed as the first argument because loadSequenceFromPopup is
        // static.
        GPSLipidFrame.loadSequenceFromPopup(frame, me);
    }
}
