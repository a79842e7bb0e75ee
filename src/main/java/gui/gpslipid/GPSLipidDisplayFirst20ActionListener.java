/*
 * Relays a menu or button action to GPSLipidFrame.displayFirst20, passing the frame stored at
 * construction along with the event; no other state is kept.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to {@link GPSLipidFrame}.
 *
 */
final class GPSLipidDisplayFirst20ActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidDisplayFirst20ActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        GPSLipidFrame.displayFirst20(frame, e);
    }

}
