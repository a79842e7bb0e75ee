package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Select All of the input popup to the frame's selectAllInput handler.
 */
final class GPSLipidTextSelectAllActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidTextSelectAllActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects text in the input, unlike GPSLipidTableSelectAllActionListener, which selects
        // rows in the result table.
        GPSLipidFrame.selectAllInput(frame, e);
    }
}
