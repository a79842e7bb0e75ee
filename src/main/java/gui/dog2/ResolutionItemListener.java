/*
 * Redraws the size fields when the resolution changes, but only while the unit is pixels, since a
 * size in cm, mm or inch does not depend on the resolution chosen. The stored 72 dpi size is never
 * changed here.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ResolutionItemListener implements ItemListener {

    private ExportImageDialog dialog;

    ResolutionItemListener(final ExportImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        final ExportImageDialog owner = dialog;
        if (dialog.unitBox.getSelectedItem().equals("pix")) {
            if (owner.resolutionBox.getSelectedItem().equals("72 dpi")
                    || owner.resolutionBox.getSelectedItem().equals("vector image")) {
                // resolution '72 dpi' and 'vector image' have the same width and height 72 dpi
                owner.widthField.setText(String.valueOf(owner.pixelWidth));
                owner.heightField.setText(String.valueOf(owner.pixelHeight));
            } // resolution '300 dpi'
            else if (owner.resolutionBox.getSelectedItem().equals("300 dpi")) {
                // Integer math from the stored size: 500 pixels at 72 dpi show as 2083 at 300 dpi.
                owner.widthField.setText(String.valueOf(owner.pixelWidth * 300 / 72));
                owner.heightField.setText(String.valueOf(owner.pixelHeight * 300 / 72));
            } // resolution '600 dpi'
            else if (owner.resolutionBox.getSelectedItem().equals("600 dpi")) {
                owner.widthField.setText(String.valueOf(owner.pixelWidth * 600 / 72));
                owner.heightField.setText(String.valueOf(owner.pixelHeight * 600 / 72));
            }
        }
    }
}
