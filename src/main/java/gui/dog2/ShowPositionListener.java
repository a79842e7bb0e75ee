/*
 * Redraws the site dialog's preview whenever the show-position check box's button model changes
 * state.
 */
package gui.dog2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ShowPositionListener implements ChangeListener {

	private SiteDialog dialog;

	ShowPositionListener(SiteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		dialog.refreshPreview();
	}
}
