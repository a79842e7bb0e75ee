/*
 * Opens a folder-only chooser at the last used location and writes the chosen folder's path into
 * the export folder field; cancelling leaves the field as it was.
 */
package gui.gpslipid;

final class ExportFolderListener implements java.awt.event.ActionListener {

    private GPSLipidBatchFrame frame;

    ExportFolderListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        javax.swing.JFileChooser fc = new javax.swing.JFileChooser(gui.GuiUtil.lastDirectory);
        fc.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        // Dropping the accept-all filter leaves the single Folder entry as the only choice in the
        // filter box.
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new gui.ExtensionFileFilter("", "Folder"));
        int choice = fc.showSaveDialog(this.frame);
        if (choice == javax.swing.JFileChooser.APPROVE_OPTION) {
            this.frame.exportFolderField.setText(fc.getSelectedFile().getPath());
        }
    }
}
