/*
 * Handles the browse button of the image-convert dialog: it shows an open dialog with a single
 * image filter and, on approval, fills the dialog's path field.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import gui.GuiUtil;
import gui.MultiExtensionFileFilter;

final class BrowseListener implements ActionListener {

    private ImageConvertDialog dialog;

    BrowseListener(ImageConvertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        JFileChooser fileChooser = new JFileChooser(GuiUtil.lastDirectory);
		// With the accept-all filter turned off, the image filter added below is the only one the
		// chooser offers.
		fileChooser.setAcceptAllFileFilterUsed(false);
        MultiExtensionFileFilter finalFilter = new MultiExtensionFileFilter("JPG/JPEG/PNG/GIF/TIF/TIFF",
			"JPG/PNG/GIF/TIFF (*.JPG;*.JPEG;*.PNG;*.GIF;*.TIF;*.TIFF)");
		fileChooser.addChoosableFileFilter(finalFilter);
        int returnVal = fileChooser.showOpenDialog(dialog);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// ConvertListener reads this field when Convert is pressed.
			dialog.imagePathField.setText(fileChooser.getSelectedFile().getPath());
			GuiUtil.lastDirectory = fileChooser.getSelectedFile().getAbsolutePath();
        }
    }
}
