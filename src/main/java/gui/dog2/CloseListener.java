/*
 * Disposes the image-convert dialog when its Close button fires, without converting anything.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {

    private ImageConvertDialog dialog;

	CloseListener(ImageConvertDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
        dialog.dispose();
    }
}
