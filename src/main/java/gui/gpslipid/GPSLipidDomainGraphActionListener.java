package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Tools &gt; Domain Graph to the frame's openDomainGraph handler.
 */
final class GPSLipidDomainGraphActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidDomainGraphActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because openDomainGraph is static.
        GPSLipidFrame.openDomainGraph(frame, e);
    }
}
