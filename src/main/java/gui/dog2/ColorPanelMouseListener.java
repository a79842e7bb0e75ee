/*
 * Opens a modal color chooser when the properties dialog's color swatch is pressed, starting from
 * the swatch's current color. Confirming hands the chosen color to PropertiesColorChooserListener,
 * which updates the swatch and the preview.
 */
package gui.dog2;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JDialog;

import gui.GuiUtil;

final class ColorPanelMouseListener extends MouseAdapter {

	ColorPanelMouseListener(PropertiesDialog dialog) {

		this.dialog = dialog;

	}

	public final void mousePressed(MouseEvent event) {

		JColorChooser colorChooser = new JColorChooser();
		colorChooser.setColor(dialog.colorPanel.getBackground());
		ActionListener okListener = new PropertiesColorChooserListener(dialog, colorChooser);
		JDialog colorChooserDialog = JColorChooser.createDialog(dialog, "Color Choose", true, colorChooser, okListener, null);
		GuiUtil.show(colorChooserDialog);

	}

	private PropertiesDialog dialog;

}
