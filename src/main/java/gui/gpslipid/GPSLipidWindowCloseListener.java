/*
 * Routes the window-closing request, fired when the user tries to close the window, unchanged to
 * the frame's handleWindowClosing handler.
 */
package gui.gpslipid;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class GPSLipidWindowCloseListener extends WindowAdapter {

    private GPSLipidFrame frame;

    GPSLipidWindowCloseListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        GPSLipidFrame.handleWindowClosing(frame, e);
    }
}
