/*
 * Opens a result file in a viewer window when the user left-double-clicks its row in the result
 * list.
 */
package gui.gpslipid;

import javax.swing.SwingUtilities;

final class ResultListMouseListener extends java.awt.event.MouseAdapter {

    private GPSLipidBatchFrame frame;

    ResultListMouseListener(GPSLipidBatchFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(java.awt.event.MouseEvent e) {
        // Right or middle clicks, single clicks and clicks with nothing selected all return
        // without doing anything.
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        if (e.getClickCount() != 2) {
            return;
        }
        if (this.frame.resultList.isSelectionEmpty()) {
            return;
        }
        // The selected entry is turned into text and passed as the file to show.
        String file = String.valueOf(this.frame.resultList.getSelectedValue());
        gui.ResultsFrame resultFrame = new gui.ResultsFrame("Prediction Results", file);
        gui.GuiUtil.show(resultFrame);
    }
}
