/*
 * On a mouse press over the color swatch, opens a new modal color chooser preset to the swatch's
 * current color; OK applies it through LineColorChooserListener, and with no cancel listener,
 * Cancel changes nothing.
 */
package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

import gui.GuiUtil;

final class LineColorClickListener extends MouseAdapter {
  private LineDialog dialog;

  LineColorClickListener(final LineDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void mousePressed(final MouseEvent e) {
    final JColorChooser chooser = new JColorChooser();
    chooser.setColor(this.dialog.colorPanel.getBackground());
    GuiUtil.show(JColorChooser.createDialog(this.dialog, "Color Choose", true,
        chooser, new LineColorChooserListener(this.dialog, chooser), null));
  }
}
