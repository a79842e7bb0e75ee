/*
 * Opens a save chooser for the export dialog and writes the chosen path into the dialog's path
 * field, with an extension that matches the chosen filter. The filters offered follow the
 * resolution box: JPG and PNG at 72 dpi, TIFF at 300 or 600 dpi, and SVG for vector image. The
 * path is also stored in GuiUtil.lastPath, which ExportListener sets again after a successful
 * write.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import gui.ExtensionFileFilter;
import gui.GuiUtil;

/**
 * automatically add filter suffix , if not, to the file according to the content of filter
 */
final class ChooseFileListener implements ActionListener {

    private ExportImageDialog dialog;

    ChooseFileListener(final ExportImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        final ExportImageDialog owner = dialog;
        // While the renderer holds no proteins the click does nothing, and no message is shown.
        if (owner.renderer.getProteins().size() > 0) {
            final JFileChooser chooser = new JFileChooser(GuiUtil.lastPath);
            // With the accept-all filter off, the current filter is one of those added below,
            // since each of the four resolution items adds at least one.
            chooser.setAcceptAllFileFilterUsed(false);
            if (owner.resolutionBox.getSelectedItem().equals("72 dpi")) {
                chooser.addChoosableFileFilter(new ExtensionFileFilter("JPG", "JPG (*.JPG 72dpi)"));
                chooser.addChoosableFileFilter(new ExtensionFileFilter("PNG", "PNG (*.PNG 72dpi)"));

            } else if (owner.resolutionBox.getSelectedItem().equals("300 dpi")) {

                chooser.addChoosableFileFilter(new ExtensionFileFilter("TIFF", "TIFF (*.TIFF 300dpi)"));
            } else if (owner.resolutionBox.getSelectedItem().equals("600 dpi")) {
                chooser.addChoosableFileFilter(new ExtensionFileFilter("TIFF", "TIFF (*.TIFF 600dpi)"));
            } else if (owner.resolutionBox.getSelectedItem().equals("vector image")) {
                chooser.addChoosableFileFilter(new ExtensionFileFilter("SVG", "SVG (*.SVG)"));
            }

            if (chooser.showSaveDialog(owner) == JFileChooser.APPROVE_OPTION) {
                String path = chooser.getSelectedFile().getPath();
                // The suffix follows the chosen filter, not the typed name, and the check ignores
                // case: under the PNG filter "plot" becomes "plot.png" while "plot.PNG" is kept,
                // and under a TIFF filter "plot.tif" becomes "plot.tif.tiff".
                if (chooser.getFileFilter().getDescription().startsWith("PNG")) {

                    if (!path.toUpperCase().endsWith(".PNG")) {
                        path = path + ".png";
                    }

                } else if (chooser.getFileFilter().getDescription().startsWith("JPG")) {
                    if (!path.toUpperCase().endsWith(".JPG")) {
                        path = path + ".jpg";
                    }

                } else if (chooser.getFileFilter().getDescription().startsWith("TIFF")) {
                    if (!path.toUpperCase().endsWith(".TIFF")) {
                        path = path + ".tiff";
                    }

                } else if (chooser.getFileFilter().getDescription().startsWith("SVG")) {

                    if (!path.toUpperCase().endsWith(".SVG")) {
                        path = path + ".svg";
                    }
                }

                GuiUtil.lastPath = path;
                owner.filePathField.setText(path);
            }

        }
    }
}
