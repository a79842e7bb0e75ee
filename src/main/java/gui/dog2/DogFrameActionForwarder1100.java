package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to DOGFrame.access$1100 with the frame given here.
 */
final class DogFrameActionForwarder1100
     implements ActionListener {
    DogFrameActionForwarder1100(DOGFrame targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	DOGFrame.access$1100(target, e);
    }
    private DOGFrame target;
}
