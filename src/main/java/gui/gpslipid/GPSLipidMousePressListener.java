/*
 * Passes each mouse press on the component it is attached to, with its event, to the frame's
 * showInputPopup handler.
 */
package gui.gpslipid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GPSLipidMousePressListener extends MouseAdapter {

    private GPSLipidFrame frame;

    GPSLipidMousePressListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        GPSLipidFrame.showInputPopup(frame, me);
    }
}
