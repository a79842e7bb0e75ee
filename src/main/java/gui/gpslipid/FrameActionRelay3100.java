package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to {@link GPSLipidFrame}.
 *
 */
final class FrameActionRelay3100 implements ActionListener {

    private GPSLipidFrame frame;

    FrameActionRelay3100(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The relay has the same target as FrameActionRelay3100b, so both trigger
        // myrClusterRdbActionPerformed.
        frame.myrClusterRdbActionPerformed(e);
    }

}
