package gui.gpslipid;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards every property change it receives to the frame's dividerLocationChanged handler, whatever
 * property fired it.
 */
final class GPSLipidPropertyChangeListener implements PropertyChangeListener {

    private GPSLipidFrame frame;

    GPSLipidPropertyChangeListener(GPSLipidFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        GPSLipidFrame.dividerLocationChanged(frame, evt);
    }
}
