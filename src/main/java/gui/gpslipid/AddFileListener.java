/*
 * Lets the user pick one or more sequence files and appends each new one to the frame's file list
 * and its visible list, warning about duplicates instead of adding them. Each accepted file also
 * points the export folder at its parent folder and becomes the starting point for the next
 * chooser.
 */
package gui.gpslipid;

import java.io.File;

final class AddFileListener implements java.awt.event.ActionListener {

    private GPSLipidBatchFrame frame;

    AddFileListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        javax.swing.JFileChooser fc = new javax.swing.JFileChooser(gui.GuiUtil.lastDirectory);
        fc.setMultiSelectionEnabled(true);
        int choice = fc.showOpenDialog(this.frame);
        if (choice != javax.swing.JFileChooser.APPROVE_OPTION) {
            return;
        }
        File[] files = fc.getSelectedFiles();
        for (int i = 0; i < files.length; ++i) {
            File next = files[i];
            // contains uses File.equals, which compares paths, so picking the same path again is
            // rejected. Both lists grow together here, so their indices stay matched for
            // RemoveFileListener.
            if (this.frame.sequenceFiles.contains(next)) {
                javax.swing.JOptionPane.showMessageDialog(null, next.getName() + " already exists.",
                        "Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
            } else {
                this.frame.sequenceFiles.add(next);
                this.frame.sequenceListModel.addElement(next.getAbsolutePath());
                // With several files picked, the last accepted one decides the folder.
                this.frame.exportFolderField.setText(next.getParent());  // automatically change the result export folder
                gui.GuiUtil.lastDirectory = next.getAbsolutePath();
            }
        }
    }
}
