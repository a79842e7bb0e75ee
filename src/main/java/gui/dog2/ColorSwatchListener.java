/*
 * Pressing the site dialog's color swatch opens a modal color chooser preset to the swatch color.
 * OK applies the choice through the site color-chooser listener, while Cancel has no listener and
 * changes nothing.
 */
package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

import gui.GuiUtil;

final class ColorSwatchListener extends MouseAdapter {

	private SiteDialog dialog;

	ColorSwatchListener(SiteDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void mousePressed(MouseEvent mouseEvent) {
		// Default color set to current color
		JColorChooser colorChooser = new JColorChooser();
		colorChooser.setColor(dialog.colorSwatch.getBackground());
		GuiUtil.show(JColorChooser.createDialog(dialog, "Color Choose", true, colorChooser,
				new SiteColorChooserListener(dialog, colorChooser), null));
	}
}
