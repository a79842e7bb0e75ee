package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to {@link GPSLipidFrame}.
 */
final class FrameActionRelay3100b implements ActionListener {

    private GPSLipidFrame frame;

    FrameActionRelay3100b(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The relay has the same target as FrameActionRelay3100, so both trigger
        // myrClusterRdbActionPerformed.
        frame.myrClusterRdbActionPerformed(e);
    }
}
