package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Validates every field, reports all failures together, and builds the annotation only when all
 * pass.
 */
final class LineOkListener implements ActionListener {
  private LineDialog dialog;

  LineOkListener(final LineDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // All fields are checked before any message is built, so one error dialog lists every bad
    // field instead of stopping at the first.
    final boolean _temp_x1Valid = new InputValidator().isInteger(this.dialog.x1Field);
    final boolean _temp_y1Valid = new InputValidator().isInteger(this.dialog.y1Field);
    final boolean _temp_x2Valid = new InputValidator().isInteger(this.dialog.x2Field);
    final boolean _temp_y2Valid = new InputValidator().isInteger(this.dialog.y2Field);
    final boolean _temp_weightValid = new InputValidator()
        .verify(this.dialog.weightField);
    final StringBuffer _temp_legendText = new StringBuffer();
    if (!_temp_x1Valid) {
      _temp_legendText
          .append("X1 : should be a positive integer \n");
    }
    if (!_temp_y1Valid) {
      _temp_legendText
          .append("Y1 : should be a positive integer \n");
    }
    if (!_temp_x2Valid) {
      _temp_legendText
          .append("X2 : should be a positive integer \n");
    }
    if (!_temp_y2Valid) {
      _temp_legendText
          .append("Y2 : should be a positive integer \n");
    }
    if (!_temp_weightValid) {
      _temp_legendText
          .append("Line Weight : should be a positive integer \n");
    }
    if (_temp_x1Valid && _temp_y1Valid && _temp_x2Valid && _temp_y2Valid
        && _temp_weightValid) {
      // Produces "weight#&%style", for example "2#&%Arrow", the layout setResult splits apart
      // again.
      final String _temp_weightAndStyle = this.dialog.weightField.getText().trim()
          + this.dialog.delimiter + this.dialog.styleCombo.getSelectedItem();
      // Parsing happens only after validation, and both use the trimmed text so surrounding spaces
      // are accepted.
      final int _temp_x1 = Integer.parseInt(this.dialog.x1Field.getText().trim());
      final int _temp_y1 = Integer.parseInt(this.dialog.y1Field.getText().trim());
      final int _temp_x2 = Integer.parseInt(this.dialog.x2Field.getText().trim());
      final int _temp_y2 = Integer.parseInt(this.dialog.y2Field.getText().trim());
      this.dialog.result = new Annotation(ComponentType.Line, _temp_x1, _temp_y1,
          _temp_x2, _temp_y2, _temp_weightAndStyle, this.dialog.colorPanel
              .getBackground());
      // The result is assigned before dispose so it is set when the modal caller resumes.
      this.dialog.dispose();
    } else {
      // The dialog stays open after an error so the user can correct the fields.
      JOptionPane.showConfirmDialog(this.dialog, _temp_legendText.toString(),
          "Properties Error", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
    }
  }
}
