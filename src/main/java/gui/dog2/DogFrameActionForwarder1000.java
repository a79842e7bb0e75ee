package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to DOGFrame.zoomOutActionPerformed with the frame given here.
 */
final class DogFrameActionForwarder1000
     implements ActionListener {
    DogFrameActionForwarder1000(DOGFrame targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	DOGFrame.zoomOutActionPerformed(target, e);
    }
    private DOGFrame target;
}
