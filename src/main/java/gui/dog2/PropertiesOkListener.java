/*
 * Handles the properties dialog's OK button: it checks six fields, and either reports all failures
 * in one error dialog and returns, or builds a new Protein from the fields, stores it in the
 * dialog's result and disposes the dialog. Start, end, height and font size go through verify,
 * while the two position fields use isInteger.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.JOptionPane;

final class PropertiesOkListener implements ActionListener {

	PropertiesOkListener(PropertiesDialog dialog) {

		this.dialog = dialog;

	}

	public final void actionPerformed(ActionEvent event) {

		boolean startFieldValid = new InputValidator().verify(dialog.startField);
		boolean endFieldValid = new InputValidator().verify(dialog.endField);
		boolean heightFieldValid = new InputValidator().verify(dialog.heightField);
		boolean fontSizeFieldValid = new InputValidator().verify(dialog.fontSizeField);
		// The two position fields use isInteger rather than verify, matching their messages, which
		// ask only for an integer.
		boolean verticalPositionFieldValid = new InputValidator().isInteger(dialog.verticalPositionField);
		boolean horizontalPositionFieldValid = new InputValidator().isInteger(dialog.horizontalPositionField);

		StringBuffer message = new StringBuffer();

		if (!startFieldValid) message.append("Start : should be a positive integer \n");
		if (!endFieldValid) message.append("End : should be a positive integer \n");
		if (!heightFieldValid) message.append("Height : should be a positive integer \n");
		if (!fontSizeFieldValid) message.append("Font Size : should be a positive integer \n");
		if (!verticalPositionFieldValid) message.append("Vertical Position: should be an integer \n");
		if (!horizontalPositionFieldValid) message.append("Horizontal Position : should be an integer \n");

		// Any failure shows the collected messages and returns, so the parses below run only after
		// every check passed.
		if (!startFieldValid || !endFieldValid || !heightFieldValid || !fontSizeFieldValid
				|| !verticalPositionFieldValid || !horizontalPositionFieldValid) {

			JOptionPane.showConfirmDialog(dialog, message.toString(), "Properties Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			return;

		}
		// Config order is start, start direction, end, end direction, height, font size, joined by
		// the dialog's delimiter; e.g. 10, Down, 200, Up, 30, 12 with the delimiter between each.
		StringBuilder configBuilder = new StringBuilder();
		configBuilder.append(dialog.startField.getText().trim());
		configBuilder.append(dialog.delimiter);
		configBuilder.append(dialog.startDirection.getSelectedItem());
		configBuilder.append(dialog.delimiter);
		configBuilder.append(dialog.endField.getText().trim());
		configBuilder.append(dialog.delimiter);
		configBuilder.append(dialog.endDirection.getSelectedItem());
		configBuilder.append(dialog.delimiter);
		configBuilder.append(dialog.heightField.getText().trim());
		configBuilder.append(dialog.delimiter);
		configBuilder.append(dialog.fontSizeField.getText().trim());
		// The Protein receives the vertical and horizontal positions, the locked flag, the end
		// value, the config string, the swatch color and an empty annotation list, in that order;
		// end thus appears both alone and inside the config.
		dialog.result = new Protein(Integer.parseInt(dialog.verticalPositionField.getText()), Integer.parseInt(dialog.horizontalPositionField.getText()), dialog.lockedCheckBox.isSelected(), Integer.parseInt(dialog.endField.getText()), configBuilder.toString(), dialog.colorPanel.getBackground(), new LinkedList<Annotation>());
		// Disposing after result is set lets the caller read it once the dialog is gone.
		dialog.dispose();

	}

	private PropertiesDialog dialog;

}
