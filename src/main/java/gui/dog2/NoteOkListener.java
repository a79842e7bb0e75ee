/*
 * Handles OK for NoteDialog: the text must be non-empty, delta X and Y must pass isInteger and
 * font size must pass verify, and each failure adds a line to one message. When all pass, the
 * label is assembled, the deltas are parsed, and a Note annotation is stored in result before the
 * dialog is disposed. Otherwise an error box lists every problem and the dialog stays open.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class NoteOkListener implements ActionListener {
  private NoteDialog dialog;

  NoteOkListener(final NoteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    final boolean deltaXValid = new InputValidator().isInteger(this.dialog
        .deltaXField);
    final boolean deltaYValid = new InputValidator().isInteger(this.dialog
        .deltaYField);
    final boolean fontSizeValid = new InputValidator()
        .verify(this.dialog.fontSizeField);
    final boolean textEmpty = new InputValidator().isEmpty(this.dialog.textField);
    final StringBuffer message = new StringBuffer();
    if (textEmpty) {
      message.append("Text : should not be empty\n");
    }
    if (!deltaXValid) {
      message
          .append("Delta X : should be a positive integer \n");
    }
    if (!deltaYValid) {
      message
          .append("Delta Y : should be a positive integer \n");
    }
    if (!fontSizeValid) {
      message
          .append("Font Size : should be a positive integer \n");
    }
    if (!textEmpty && deltaXValid && deltaYValid && fontSizeValid) {
      // The text is joined untrimmed while the size is trimmed; for text Hi, size 32, Bold and
      // angle 0 the label is Hi#&%32#&%Bold#&%0.
      final String label = this.dialog.textField.getText() + this.dialog.delimiter
          + this.dialog.fontSizeField.getText().trim() + this.dialog.delimiter
          + this.dialog.fontStyleCombo.getSelectedItem() + this.dialog.delimiter
          + this.dialog.angleCombo.getSelectedItem();
      final int deltaX = Integer.parseInt(this.dialog.deltaXField
          .getText().trim());
      final int deltaY = Integer.parseInt(this.dialog.deltaYField
          .getText().trim());
      this.dialog.result = new Annotation(ComponentType.Note, deltaX,
          deltaY, label, this.dialog.colorPanel.getBackground());
      this.dialog.dispose();
    } else {
      JOptionPane.showConfirmDialog(this.dialog, message.toString(),
          "Properties Error", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
    }
  }
}
