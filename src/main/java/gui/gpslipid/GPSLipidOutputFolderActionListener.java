/*
 * Relays an action to GPSLipidFrame.outputToFolder, passing the frame stored at construction along
 * with the event; no other state is kept.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to {@link GPSLipidFrame}.
 */
final class GPSLipidOutputFolderActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidOutputFolderActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        GPSLipidFrame.outputToFolder(frame, e);
    }

}
