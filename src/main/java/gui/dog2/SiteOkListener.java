/*
 * Validates the site dialog's form when OK is pressed. If every field passes, it builds the site
 * Annotation, stores it in the dialog's result and disposes the dialog. Otherwise it shows one
 * error dialog listing each failed field and leaves the form open.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class SiteOkListener implements ActionListener {
	private SiteDialog dialog;

	SiteOkListener(SiteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		// validate the input fields
		InputValidator iv = new InputValidator();
		// All four checks run before any decision, so the message names every failing field at
		// once. verify demands a positive integer for the font size, while the deltas may be zero
		// or negative.
		boolean isPosition = iv.isPositionList(dialog.positionField);
		boolean isDeltaXInteger = iv.isInteger(dialog.deltaXField);
		boolean isDeltaYInteger = iv.isInteger(dialog.deltaYField);
		boolean isFontSize = iv.verify(dialog.fontSizeField);
		StringBuffer message = new StringBuffer();
		if (!isPosition) {
			message.append("Position : should be one or more positive integers delimited with semicolons \n");
		}
		if (!isDeltaXInteger) {
			message.append("Delta X : should be a integer \n");
		}
		if (!isDeltaYInteger) {
			message.append("Delta Y : should be a integer \n");
		}
		if (!isFontSize) {
			message.append("Font Size : should be a positive integer \n");
		}

		// store the result
		if (isPosition && isDeltaXInteger && isDeltaYInteger && isFontSize) {
			// The text is taken untrimmed while positions and font size are trimmed; setResult
			// splits this same layout back into four parts.
			String label = dialog.positionField.getText().trim() + dialog.separator + dialog.textField.getText()
					+ dialog.separator + dialog.fontSizeField.getText().trim() + dialog.separator + dialog.showPositionBox.isSelected();
			dialog.result = new Annotation(ComponentType.Site,
					Integer.parseInt(dialog.deltaXField.getText().trim()), Integer.parseInt(dialog.deltaYField.getText().trim()),
					label, dialog.colorSwatch.getBackground());
			dialog.dispose();
		} else {
			// show errors
			JOptionPane.showConfirmDialog(dialog, message.toString(), "Properties Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
		}
	}
}
