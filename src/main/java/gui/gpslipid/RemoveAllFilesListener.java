package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the batch frame's removeAllFiles (Remove All).
 */
final class RemoveAllFilesListener implements ActionListener {

    private GPSLipidBatchFrame frame;

    RemoveAllFilesListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // This is an instance call on the batch frame, with the event exactly as received.
        frame.removeAllFiles(e);
    }
}
