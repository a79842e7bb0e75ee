package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

/**
 * Listener to the SaveButton that will export the selected item in the
 * match list.
 * 
 */
final class LipidBlastSaveButtonListener implements ActionListener {

	private LipidBlastFrame frame;

	LipidBlastSaveButtonListener(LipidBlastFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Returns null when nothing is selected, and then the button does nothing.
		String selection = (String) frame.matchList.getSelectedValue();
		if (selection != null) {
			StringTokenizer tokens = new StringTokenizer(selection, " ");
			// The first token is the entry id, because hits are built as entryId followed by
			// spaces.
			String entryId = tokens.nextToken();
			// The exporter is built only for its effect and the instance is not kept. Only the
			// entry id reaches it.
			new ResultExporter(entryId);
		}
	}
}
