/*
 * Resets the whole batch window: it empties the sequence and result lists, blanks the export
 * folder, and swaps in a fresh file list that matches the now-empty sequence model.
 */
package gui.gpslipid;

final class ClearAllListener implements java.awt.event.ActionListener {

    private GPSLipidBatchFrame frame;

    ClearAllListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        frame.sequenceList.removeAll();
        frame.resultListModel.removeAllElements();
        frame.sequenceListModel.removeAllElements();
        frame.exportFolderField.setText("");
        frame.sequenceFiles = new java.util.LinkedList();
    }
}
