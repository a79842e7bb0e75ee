/*
 * Cancel button handler that disposes the properties dialog and never touches its result field.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PropertiesCancelListener implements ActionListener {

	PropertiesCancelListener(PropertiesDialog dialog) {

		this.dialog = dialog;

	}

	public final void actionPerformed(ActionEvent event) {

		dialog.dispose();

	}

	private PropertiesDialog dialog;

}
