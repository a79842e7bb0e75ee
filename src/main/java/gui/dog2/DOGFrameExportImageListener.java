package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to DOGFrame.exportImageActionPerformed with the frame given here.
 */
final class DOGFrameExportImageListener
     implements ActionListener {
    /**
     * The frame is fixed here; each Export Image action goes to this frame.
     */
    DOGFrameExportImageListener(DOGFrame targetArg) {
	target = targetArg;
    }
    public final void actionPerformed(ActionEvent e) {
	DOGFrame.exportImageActionPerformed(target, e);
    }
    private DOGFrame target;
}
