/*
 * Opens a DOGFrame for the selected hit, passing a path built from its entry id. With nothing
 * selected, the button does nothing.
 */
package gui.gpslipid;

import gui.GuiUtil;
import gui.dog2.DOGFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

/**
 * Listener to the VisualizeButton that will initialize the DOG2 visualization.
 * 
 */
final class LipidBlastVisualizeButtonListener implements ActionListener {

	private LipidBlastFrame frame;

	LipidBlastVisualizeButtonListener(LipidBlastFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String selection = (String) frame.matchList.getSelectedValue();
		if (selection != null) {
			StringTokenizer tokens = new StringTokenizer(selection, " ");
			String entryId = tokens.nextToken();
			// The id is upper-cased, so a row starting "abc12" gives the path "dog/ABC12.xml".
			GuiUtil.show(new DOGFrame("dog/" + entryId.toUpperCase() + ".xml"));
		}
	}
}
