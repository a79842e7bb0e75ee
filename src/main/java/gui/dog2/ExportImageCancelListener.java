/*
 * Closes the export dialog when Cancel is pressed, disposing it without exporting or changing any
 * stored size.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportImageCancelListener implements ActionListener {

    private ExportImageDialog dialog;

    ExportImageCancelListener(final ExportImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        dialog.dispose();
    }
}
