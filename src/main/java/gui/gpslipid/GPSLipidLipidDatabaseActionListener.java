package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Tools &gt; Lipid Database to the frame's openLipidDatabase handler.
 */
final class GPSLipidLipidDatabaseActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidLipidDatabaseActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because openLipidDatabase is static.
        GPSLipidFrame.openLipidDatabase(frame, e);
    }
}
