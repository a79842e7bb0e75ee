package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

import gui.GuiUtil;

/**
 * Opens a modal color chooser seeded with the current text color when the swatch is pressed.
 */
final class NoteColorClickListener extends MouseAdapter {
  private NoteDialog dialog;

  NoteColorClickListener(final NoteDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void mousePressed(final MouseEvent e) {
    final JColorChooser _temp_colorChooser = new JColorChooser();
    _temp_colorChooser.setColor(this.dialog.colorPanel.getBackground());
    // Only the chooser's OK updates the color; the cancel listener is null.
    GuiUtil.show(JColorChooser.createDialog(this.dialog, "Color Choose", true,
        _temp_colorChooser, new NoteColorChooserListener(this.dialog,
            _temp_colorChooser), null));
  }
}
