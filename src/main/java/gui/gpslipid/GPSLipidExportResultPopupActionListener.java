package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Export Result of the table popup to the frame's exportFromPopup handler.
 */
final class GPSLipidExportResultPopupActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidExportResultPopupActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The popup's Export Result goes to exportFromPopup, while the menu item and the button go
        // to exportFromButton.
        GPSLipidFrame.exportFromPopup(frame, e);
    }
}
