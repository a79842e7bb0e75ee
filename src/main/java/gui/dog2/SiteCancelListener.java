/*
 * Disposes the site dialog from its Cancel button without storing any result.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SiteCancelListener implements ActionListener {

	private SiteDialog dialog;

	SiteCancelListener(SiteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		dialog.dispose();
	}
}
