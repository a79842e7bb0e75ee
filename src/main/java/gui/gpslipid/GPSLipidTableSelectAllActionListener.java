package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Select All of the table popup to the frame's selectAllTableRows handler.
 */
final class GPSLipidTableSelectAllActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidTableSelectAllActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects rows in the result table, unlike GPSLipidTextSelectAllActionListener, which
        // selects text in the input.
        GPSLipidFrame.selectAllTableRows(frame, e);
    }
}
