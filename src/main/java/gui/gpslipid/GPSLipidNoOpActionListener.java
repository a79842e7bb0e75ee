/*
 * Accepts action events and does nothing with them, so a control it is attached to gives no
 * response.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GPSLipidNoOpActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidNoOpActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // No action is bound to this listener
    }
}
