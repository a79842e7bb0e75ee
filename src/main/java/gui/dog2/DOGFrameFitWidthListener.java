package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to DOGFrame.fitWidthActionPerformed with the frame given here.
 */
final class DOGFrameFitWidthListener
     implements ActionListener {
    /**
     * The frame is fixed here; each Fit Width action goes to this frame.
     */
    DOGFrameFitWidthListener(DOGFrame targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	DOGFrame.fitWidthActionPerformed(target, e);
    }
    private DOGFrame target;
}
