package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's copySelectedRows handler (Copy Selected), passing it through unchanged.
 */
final class GPSLipidCopySelectedActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidCopySelectedActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent me) {
        // The event reaches copySelectedRows as received, together with the frame stored at
        // construction.
        GPSLipidFrame.copySelectedRows(frame, me);
    }
}
