package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Copy of the input popup to the frame's copyInputSelection handler.
 */
final class GPSLipidCopyActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidCopyActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because copyInputSelection is static.
        GPSLipidFrame.copyInputSelection(frame, e);
    }
}
