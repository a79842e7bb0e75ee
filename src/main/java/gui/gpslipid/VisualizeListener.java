/*
 * Handles the Visualize button by opening a DOGFrame for the selected entry through GuiUtil.show.
 * With nothing selected, a click does nothing.
 */
package gui.gpslipid;

import gui.GuiUtil;
import gui.dog2.DOGFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

final class VisualizeListener implements ActionListener {

    private BrowseFrame frame;

    VisualizeListener(BrowseFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        String value = (String) frame.lipidList.getSelectedValue();

        if (value != null) {

            // extracts lipid ID
            StringTokenizer stk = new StringTokenizer(value, " ");
            // The ID is upper-cased into a path for the frame opened next, e.g. "abc1 x" becomes
            // "dog/ABC1.xml".
            String lipidId = stk.nextToken();
            // explicit loading of XML file
            GuiUtil.show(new DOGFrame("dog/" + lipidId.toUpperCase() + ".xml"));
        }
    }
}
