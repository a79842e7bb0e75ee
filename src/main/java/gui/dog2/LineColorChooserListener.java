/*
 * Runs when OK is pressed in the color chooser dialog: copies the chosen color onto the swatch
 * panel, where LineDialog keeps its line color, then redraws the preview.
 */
package gui.dog2;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class LineColorChooserListener implements ActionListener {
  private JColorChooser colorChooser;
  private LineDialog dialog;

  LineColorChooserListener(final LineDialog dialog,
      final JColorChooser colorChooser) {
    this.dialog = dialog;
    this.colorChooser = colorChooser;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    final Color color = this.colorChooser.getColor();
    this.dialog.colorPanel.setBackground(color);
    this.dialog.refreshPreview();
  }
}
