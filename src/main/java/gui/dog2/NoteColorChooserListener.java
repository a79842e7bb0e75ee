/*
 * Runs when OK is pressed in the color chooser dialog: copies the chosen color onto the note
 * dialog's swatch, which holds the text color, then redraws the preview.
 */
package gui.dog2;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class NoteColorChooserListener implements ActionListener {
  private JColorChooser colorChooser;
  private NoteDialog dialog;

  NoteColorChooserListener(final NoteDialog dialog,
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
