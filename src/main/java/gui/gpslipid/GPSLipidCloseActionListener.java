package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's exportFromButton handler (Export), passing it through unchanged.
 */
final class GPSLipidCloseActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidCloseActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        GPSLipidFrame.exportFromButton(frame, me);
    }
}
