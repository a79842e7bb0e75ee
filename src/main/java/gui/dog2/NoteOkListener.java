package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Validates the note fields, reports every failure in one message, and builds the annotation only
 * when all pass.
 */
final class NoteOkListener implements ActionListener {
  private NoteDialog dialog;

  NoteOkListener(final NoteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    final boolean _temp_deltaXValid = new InputValidator().isInteger(this.dialog
        .deltaXField);
    final boolean _temp_deltaYValid = new InputValidator().isInteger(this.dialog
        .deltaYField);
    final boolean _temp_fontSizeValid = new InputValidator()
        .verify(this.dialog.fontSizeField);
    // An empty text is rejected because the text is the first attribute part and a note without it
    // shows nothing.
    final boolean _temp_textEmpty = new InputValidator().isEmpty(this.dialog.textField);
    final StringBuffer _temp_legendText = new StringBuffer();
    if (_temp_textEmpty) {
      _temp_legendText.append("Text : should not be empty\n");
    }
    if (!_temp_deltaXValid) {
      _temp_legendText
          .append("Delta X : should be a positive integer \n");
    }
    if (!_temp_deltaYValid) {
      _temp_legendText
          .append("Delta Y : should be a positive integer \n");
    }
    if (!_temp_fontSizeValid) {
      _temp_legendText
          .append("Font Size : should be a positive integer \n");
    }
    if (!_temp_textEmpty && _temp_deltaXValid && _temp_deltaYValid && _temp_fontSizeValid) {
      // The text is not trimmed, so leading and trailing spaces are kept; the result looks like
      // "Hi#&%32#&%Bold#&%0".
      final String _temp_text = this.dialog.textField.getText() + this.dialog.delimiter
          + this.dialog.fontSizeField.getText().trim() + this.dialog.delimiter
          + this.dialog.fontStyleCombo.getSelectedItem() + this.dialog.delimiter
          + this.dialog.angleCombo.getSelectedItem();
      final int _temp_deltaX = Integer.parseInt(this.dialog.deltaXField
          .getText().trim());
      final int _temp_deltaY = Integer.parseInt(this.dialog.deltaYField
          .getText().trim());
      this.dialog.result = new Annotation(ComponentType.Note, _temp_deltaX,
          _temp_deltaY, _temp_text, this.dialog.colorPanel.getBackground());
      // The result is set before dispose so the modal caller sees it on return.
      this.dialog.dispose();
    } else {
      // The dialog stays open for correction.
      JOptionPane.showConfirmDialog(this.dialog, _temp_legendText.toString(),
          "Properties Error", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
    }
  }
}
