/*
 * Validates the export dialog's inputs, settles the final file name and asks the renderer to write
 * the image at the size and format that the resolution box calls for. Validation errors are
 * gathered into one message shown together. A write that reports failure shows an error and leaves
 * GuiUtil.lastPath unchanged.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import gui.GuiUtil;

final class ExportListener implements ActionListener {

    private ExportImageDialog dialog;

    ExportListener(final ExportImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        final ExportImageDialog owner = dialog;
        final boolean widthOK = new InputValidator().isPositiveNumber(owner.widthField);
        final boolean heightOK = new InputValidator().isPositiveNumber(owner.heightField);
        final boolean fileNameEmpty = new InputValidator().isEmpty(owner.filePathField);
        // Each failed check adds one line, so every problem shows at once in a single dialog.
        final StringBuffer msg = new StringBuffer();
        if (fileNameEmpty) {
            msg.append("Export File : Please choose an export file\n");
        }
        if (!widthOK) {
            msg.append("Width : should be a positive number \n");
        }
        if (!heightOK) {
            msg.append("Height : should be a positive number \n");
        }
        if (!fileNameEmpty && widthOK && heightOK) {
            String filePath = owner.filePathField.getText();
            // 300 and 600 dpi write TIFF, the vector image SVG. A typed path may lack the
            // extension, so it is added before the existence check.
            if (owner.resolutionBox.getSelectedItem().equals("vector image")) {
                if (!filePath.toUpperCase().endsWith(".SVG")) {
                    filePath = filePath + ".svg";
                }
            } else if (!owner.resolutionBox.getSelectedItem().equals("72 dpi") && !filePath.toUpperCase().endsWith(".TIFF")) {
                filePath = filePath + ".tiff";
            }
            final File file = new File(filePath);
            // Stays 0 for a new file, and 0 equals JOptionPane.YES_OPTION, so a new file is
            // written without asking; closing the overwrite prompt returns CLOSED_OPTION and skips
            // the write.
            int n = 0;
            if (!file.exists()) {
                try {
                    // Creates an empty file first; an IOException is only logged, and the export
                    // still goes ahead.
                    file.createNewFile();
                } catch (IOException ex) {
                    Logger.getLogger(ExportImageDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                n = JOptionPane.showConfirmDialog(
                        owner,
                        "Image file already exists.Would you like to overwrite it?",
                        "Warning",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null);
            }
            if (n == JOptionPane.YES_OPTION) {
                boolean written = false;
                if (owner.resolutionBox.getSelectedItem().equals("72 dpi")) {
                    // Matches "png" in any case, even without a dot; any other 72 dpi path,
                    // including one with no extension, is written as JPG.
                    if (filePath.toLowerCase().endsWith("png")) {
                        written = owner.renderer.exportImage(owner.pixelWidth, owner.pixelHeight, filePath, "PNG");
                    } else {
                        written = owner.renderer.exportImage(owner.pixelWidth, owner.pixelHeight, filePath, "JPG");
                    }

                } else if (owner.resolutionBox.getSelectedItem().equals("300 dpi")) {
                    // Integer math that multiplies before dividing: 500 pixels become 500*300/72 =
                    // 2083, with the fraction dropped.
                    written = owner.renderer.exportImage(owner.pixelWidth * 300 / 72, owner.pixelHeight * 300 / 72, filePath, "TIFF300dpi");

                } else if (owner.resolutionBox.getSelectedItem().equals("600 dpi")) {
                    written = owner.renderer.exportImage(owner.pixelWidth * 600 / 72, owner.pixelHeight * 600 / 72, filePath, "TIFF600dpi");

                } else if (owner.resolutionBox.getSelectedItem().equals("vector image")) {
                    written = owner.renderer.exportImage(owner.pixelWidth, owner.pixelHeight, filePath, "SVG");
                }
                if (!written) {
                    JOptionPane.showMessageDialog(owner, "Image file " + filePath + " could not be written.", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                GuiUtil.lastPath = filePath;
                JOptionPane.showMessageDialog(owner, "Image export to  " + filePath + "  successfully !");
            }

        } else {
            // A confirm dialog with a single default option, used only to show the gathered
            // messages.
            JOptionPane.showConfirmDialog(owner, msg.toString(), "Parameter Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
        }
    }
}
