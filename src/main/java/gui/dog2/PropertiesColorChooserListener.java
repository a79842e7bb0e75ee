/*
 * Handles the OK button of the color chooser opened from the properties dialog: copies the chosen
 * color onto the dialog's swatch and redraws the preview.
 */
package gui.dog2;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class PropertiesColorChooserListener implements ActionListener {

	PropertiesColorChooserListener(PropertiesDialog dialog, JColorChooser colorChooser) {

		this.dialog = dialog;
		this.colorChooser = colorChooser;

	}

	public final void actionPerformed(ActionEvent event) {

		Color chooseColor = colorChooser.getColor();
		// refreshPreview reads the swatch's background as the track color, so the swatch must be
		// updated first.
		dialog.colorPanel.setBackground(chooseColor);
		dialog.refreshPreview();

	}

	private PropertiesDialog dialog;
	private JColorChooser colorChooser;

}
