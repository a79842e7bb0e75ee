package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to DOGFrame.saveProjectActionPerformed with the frame given here.
 */
final class DogFrameActionForwarder1200
     implements ActionListener {
    DogFrameActionForwarder1200(DOGFrame targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	DOGFrame.saveProjectActionPerformed(target, e);
    }
    private DOGFrame target;
}
