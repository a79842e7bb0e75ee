/*
 * Applies the color picked in the chooser when the chooser's OK fires, setting it as the swatch
 * background.
 */
package gui.dog2;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class SiteColorChooserListener implements ActionListener {

	private SiteDialog dialog;
	private JColorChooser chooser;

	SiteColorChooserListener(SiteDialog dialog, JColorChooser chooser) {
		this.dialog = dialog;
		this.chooser = chooser;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		Color newColor = chooser.getColor();
		dialog.colorSwatch.setBackground(newColor);
		// The preview reads the swatch background, so it must be refreshed after the swatch is
		// set.
		dialog.refreshPreview();
	}
}
