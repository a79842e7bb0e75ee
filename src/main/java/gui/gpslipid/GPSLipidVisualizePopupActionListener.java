/*
 * Relays an action to GPSLipidFrame.visualizeAll, passing the frame stored at construction along
 * with the event; no other state is kept.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to {@link GPSLipidFrame}.
 *
 */
final class GPSLipidVisualizePopupActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidVisualizePopupActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        GPSLipidFrame.visualizeAll(frame, e);
    }

}
