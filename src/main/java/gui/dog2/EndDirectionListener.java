/*
 * Redraws the properties dialog's preview whenever the end-direction combo box fires a selection
 * event.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class EndDirectionListener implements ItemListener {

	EndDirectionListener(PropertiesDialog dialog) {

		this.dialog = dialog;

	}

	public final void itemStateChanged(ItemEvent event) {

		dialog.refreshPreview();

	}

	private PropertiesDialog dialog;

}
