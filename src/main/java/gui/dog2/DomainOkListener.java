/*
 * Handles the domain dialog's OK button: on valid input it stores a new Domain annotation in the
 * dialog's result and disposes the dialog; otherwise it lists every problem found in one error
 * dialog and leaves the dialog open.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class DomainOkListener implements ActionListener {
    private DomainDialog dialog;

    DomainOkListener(DomainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Every check is computed up front so all failing fields are reported together rather than
        // one at a time.
        boolean startValid = new InputValidator().verify(this.dialog.startPositionField);
        boolean endValid = new InputValidator().verify(this.dialog.endPositionField);
        boolean nameEmpty = InputValidator.isEmpty(this.dialog.nameField);
        // This ordering test is only used when both positions passed verify, as the conditions
        // below require.
        boolean startBeforeEnd = InputValidator.isLessThan(this.dialog.startPositionField, this.dialog.endPositionField);
        boolean fontSizeValid = new InputValidator().verify(this.dialog.fontSizeField);
        // An empty name is stored as a single space in the label.
        String name = nameEmpty ? " " : this.dialog.nameField.getText();
        StringBuffer errors = new StringBuffer();
        if (!startValid) {
            errors.append("Start Position : should be a positive integer \n");
        }
        if (!endValid) {
            errors.append("End Position : should be a positive integer \n");
        }
        // Example: start 40 and end 30, both valid, add only this ordering message.
        if (startValid && endValid && !startBeforeEnd) {
            errors.append("End Position should be greater than Start Position \n");
        }
        if (!fontSizeValid) {
            errors.append("Font Size : should be a positive integer \n");
        }
        // Only this branch parses the positions, trimming them first, after all four checks have
        // passed.
        if (startValid && endValid && startBeforeEnd && fontSizeValid) {
            // The part order must match what DomainDialog.setResult splits, e.g.
            // Down#&%Up#&%Kinase#&%Center#&%20.
            String label = String.valueOf(this.dialog.startDirectionCombo.getSelectedItem()) + this.dialog.separator + this.dialog.endDirectionCombo.getSelectedItem() + this.dialog.separator + name + this.dialog.separator + this.dialog.nameAlignmentCombo.getSelectedItem() + this.dialog.separator + this.dialog.fontSizeField.getText().trim();
            this.dialog.result = new Annotation(ComponentType.Domain, Integer.parseInt(this.dialog.startPositionField.getText().trim()), Integer.parseInt(this.dialog.endPositionField.getText().trim()), label, this.dialog.colorPanel.getBackground());
            // Setting result before dispose lets the caller read getResult once the modal dialog
            // returns.
            this.dialog.dispose();
            return;
        }
        // Reached only when some check failed, so errors always holds at least one message; the
        // dialog stays open for correction.
        JOptionPane.showConfirmDialog(this.dialog, errors.toString(), "Properties Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
    }
}
