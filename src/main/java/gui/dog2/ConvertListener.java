/*
 * Converts the image named in the convert dialog's path field to TIFF. It reads the file with
 * ImageIO and asks for a target through a save chooser whose four TIFF filters stand for 300, 600,
 * 900 and 1200 dpi. It then adds a .TIFF extension if needed, asks before overwriting, and builds
 * a TiffOutput with the image, the name and the chosen filter's dpi. An empty path, or any
 * IOException on the way, ends in a message dialog.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import gui.ExtensionFileFilter;
import gui.GuiUtil;
import gui.TiffOutput;

final class ConvertListener implements ActionListener {

    private ImageConvertDialog dialog;

    ConvertListener(ImageConvertDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		String imagePath = dialog.imagePathField.getText().trim();
        // The path is trimmed first, so a field holding only spaces counts as empty and gets the
        // warning below.
        if (!imagePath.equals("")) {
            try {
				BufferedImage bi = ImageIO.read(new File(imagePath));
				// ImageIO.read gives null for a file that holds no image it can read
				if (bi == null) {
					throw new IOException("No image in " + imagePath);
				}
				JFileChooser fileSaver = new JFileChooser(GuiUtil.lastDirectory);
				// All four filters are built with the same TIFF argument and differ only in
				// description, and the description alone later picks the dpi.
				fileSaver.setAcceptAllFileFilterUsed(false);
				ExtensionFileFilter tiffFilter1200 = new ExtensionFileFilter("TIFF", "TIFF (*.TIFF 1200dpi)");
				ExtensionFileFilter tiffFilter900 = new ExtensionFileFilter("TIFF", "TIFF (*.TIFF 900dpi)");
				ExtensionFileFilter tiffFilter600 = new ExtensionFileFilter("TIFF", "TIFF (*.TIFF 600dpi)");
				ExtensionFileFilter tiffFilter300 = new ExtensionFileFilter("TIFF", "TIFF (*.TIFF 300dpi)");
				fileSaver.addChoosableFileFilter(tiffFilter1200);
				fileSaver.addChoosableFileFilter(tiffFilter900);
				fileSaver.addChoosableFileFilter(tiffFilter600);
				fileSaver.addChoosableFileFilter(tiffFilter300);
				int returnVal = fileSaver.showSaveDialog(dialog);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					String fileName = fileSaver.getSelectedFile().getPath();
					// The check ignores case: "out.tiff" stays as it is, while "out" becomes
					// "out.TIFF" and "out.tif" becomes "out.tif.TIFF".
					if (fileSaver.getFileFilter().getDescription().startsWith("TIFF")
							&& !fileName.toUpperCase().endsWith(".TIFF")) {
						fileName += ".TIFF";
					}
					File outputFile = new File(fileName);
					// For a new file n stays 0, the value of JOptionPane.YES_OPTION, so the export
					// goes ahead without asking; answering No or closing the prompt gives a
					// nonzero value and skips the export.
					int n = 0;
					if (!outputFile.exists()) {
						outputFile.createNewFile();
					} else {
						n = JOptionPane.showConfirmDialog(null, "Image file already exists.Would you like to overwrite it?",
								"Warning", JOptionPane.YES_NO_OPTION,
								JOptionPane.WARNING_MESSAGE, null);
					}
					if (n == 0) {
						if (fileSaver.getFileFilter().getDescription().equals("TIFF (*.TIFF 1200dpi)")) {
							new TiffOutput(bi, fileName, 1200);
						} else if (fileSaver.getFileFilter().getDescription().equals("TIFF (*.TIFF 900dpi)")) {
							new TiffOutput(bi, fileName, 900);
						} else if (fileSaver.getFileFilter().getDescription().equals("TIFF (*.TIFF 600dpi)")) {
							new TiffOutput(bi, fileName, 600);
						} else if (fileSaver.getFileFilter().getDescription().equals("TIFF (*.TIFF 300dpi)")) {
							new TiffOutput(bi, fileName, 300);
						}

						GuiUtil.lastDirectory = fileName;
						JOptionPane.showMessageDialog(dialog, "Image export to  " + fileName + "  successfully !");
					}

				}
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(dialog, "Image file not exist or currupted.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(dialog, "Please load a image.", "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }
}
