/*
 * Removes the selected sequence file from the window, and shows a warning instead when nothing is
 * selected.
 */
package gui.gpslipid;

final class RemoveFileListener implements java.awt.event.ActionListener {

    private GPSLipidBatchFrame frame;

    RemoveFileListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        if (this.frame.sequenceList.isSelectionEmpty()) {
            javax.swing.JOptionPane.showMessageDialog(null, "Please select a sequence file .",
                    "Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Only the first selected index is removed. The same index is taken out of both the model
        // and sequenceFiles, which relies on the two being kept in the same order.
        int indexSelected = this.frame.sequenceList.getSelectedIndex();
        this.frame.sequenceListModel.removeElementAt(indexSelected);
        this.frame.sequenceFiles.remove(indexSelected);
    }
}
