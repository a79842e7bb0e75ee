/*
 * Loads the information page for the entry chosen in the browse list. It takes the first
 * space-separated token of the selected text as the ID, gets that ID's URL from LipidDataLoader
 * and shows the page in the frame's editor pane.
 */
package gui.gpslipid;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class LipidListSelectionListener implements ListSelectionListener {

    private BrowseFrame frame;

    LipidListSelectionListener(BrowseFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {

        // Skips the interim events fired while the selection is still moving, so a page loads once
        // per final choice.
        if (!e.getValueIsAdjusting()) {

            String value = (String) frame.lipidList.getSelectedValue();

            // The value is null when the selection has been cleared; nothing is loaded then.
            if (value != null) {

                try {
                    // extracts lipid ID
                    StringTokenizer stk = new StringTokenizer(value, " ");
                    // Example: "ABC1 some text" gives "ABC1". Text that is empty or all spaces
                    // makes nextToken throw NoSuchElementException, which the IOException handler
                    // does not catch.
                    String lipidId = stk.nextToken();

                    // builds URL of page
                    frame.infoEditor.setPage(LipidDataLoader.buildHtmlUrl(lipidId));
                    frame.infoEditor.setEditable(false);

                } catch (IOException ex) {
                    // A failed page load is only logged, under the BrowseFrame logger; the user
                    // sees no dialog.
                    Logger.getLogger(BrowseFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
}
