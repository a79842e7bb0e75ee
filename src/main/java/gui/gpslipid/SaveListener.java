/*
 * Handles the Save button. It takes the ID from the first space-separated token of the selected
 * list entry and constructs a ResultExporter with it; the instance is not kept.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

final class SaveListener implements ActionListener {

    private BrowseFrame frame;

    SaveListener(BrowseFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        String value = (String) frame.lipidList.getSelectedValue();

        // With nothing selected, a click does nothing.
        if (value != null) {

            // extracts lipid ID
            StringTokenizer stk = new StringTokenizer(value, " ");
            String lipidId = stk.nextToken();

            // saves the selected entry
            new ResultExporter(lipidId);
        }
    }
}
