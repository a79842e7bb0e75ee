/*
 * Handles OK for LineDialog: the four coordinate fields are checked with isInteger and the weight
 * field with verify, and each failure adds a line to one message. Only when all five pass are the
 * texts turned into a Line annotation stored in the dialog's result, after which the dialog is
 * disposed. On any failure an error box lists every bad field and the dialog stays open.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class LineOkListener implements ActionListener {
  private LineDialog dialog;

  LineOkListener(final LineDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // All five checks run before any message is built, so every error is reported together.
    final boolean x1Valid = new InputValidator().isInteger(this.dialog.x1Field);
    final boolean y1Valid = new InputValidator().isInteger(this.dialog.y1Field);
    final boolean x2Valid = new InputValidator().isInteger(this.dialog.x2Field);
    final boolean y2Valid = new InputValidator().isInteger(this.dialog.y2Field);
    final boolean weightValid = new InputValidator()
        .verify(this.dialog.weightField);
    final StringBuffer message = new StringBuffer();
    if (!x1Valid) {
      message
          .append("X1 : should be a positive integer \n");
    }
    if (!y1Valid) {
      message
          .append("Y1 : should be a positive integer \n");
    }
    if (!x2Valid) {
      message
          .append("X2 : should be a positive integer \n");
    }
    if (!y2Valid) {
      message
          .append("Y2 : should be a positive integer \n");
    }
    if (!weightValid) {
      message
          .append("Line Weight : should be a positive integer \n");
    }
    if (x1Valid && y1Valid && x2Valid && y2Valid
        && weightValid) {
      // Produces "weight#&%style", for example "2#&%Arrow", the layout setResult splits apart
      // again.
      final String weightAndStyle = this.dialog.weightField.getText().trim()
          + this.dialog.delimiter + this.dialog.styleCombo.getSelectedItem();
      // Parsing happens only after isInteger accepted each field; the weight stays as trimmed text
      // inside the label and is not parsed.
      final int x1 = Integer.parseInt(this.dialog.x1Field.getText().trim());
      final int y1 = Integer.parseInt(this.dialog.y1Field.getText().trim());
      final int x2 = Integer.parseInt(this.dialog.x2Field.getText().trim());
      final int y2 = Integer.parseInt(this.dialog.y2Field.getText().trim());
      this.dialog.result = new Annotation(ComponentType.Line, x1, y1,
          x2, y2, weightAndStyle, this.dialog.colorPanel
              .getBackground());
      this.dialog.dispose();
    } else {
      // DEFAULT_OPTION gives the box a single button; its return value is ignored and result is
      // left unchanged.
      JOptionPane.showConfirmDialog(this.dialog, message.toString(),
          "Properties Error", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
    }
  }
}
