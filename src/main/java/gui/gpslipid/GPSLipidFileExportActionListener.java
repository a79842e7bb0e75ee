package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of File &gt; Export Result and of the Export button to the frame's
 * exportFromButton handler.
 */
final class GPSLipidFileExportActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidFileExportActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // One handler serves both the menu item and the button, because the event is passed on
        // unchanged.
        GPSLipidFrame.exportFromButton(frame, e);
    }
}
