package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of Paste of the input popup to the frame's pasteIntoInput handler.
 */
final class GPSLipidPasteActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidPasteActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored frame is passed as the first argument because pasteIntoInput is static.
        GPSLipidFrame.pasteIntoInput(frame, e);
    }
}
