package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event of File &gt; Load Sequence File and of the Load File button to the frame's
 * loadSequenceFile handler.
 *
 */
final class GPSLipidFileLoadSequenceActionListener implements ActionListener {

    private GPSLipidFrame frame;

    /**
     * The frame is kept as given, without a null check. The menu item and the button both reach
     * loadSequenceFile through it.
     */
    GPSLipidFileLoadSequenceActionListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The relay keeps no state besides the frame and passes every event straight to it.
        GPSLipidFrame.loadSequenceFile(frame, e);
    }

}
