package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of the Visualize button to the frame's visualizeFirst50 handler.
 */
final class GPSLipidVisualizeButtonActionListener implements ActionListener {

    private GPSLipidFrame frame;

    GPSLipidVisualizeButtonActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The button goes to visualizeFirst50, while the table popup's listener goes to
        // visualizeAll.
        GPSLipidFrame.visualizeFirst50(frame, e);
    }
}
