/*
 * Converts the stored 72 dpi size into the newly chosen unit and rewrites the width, height and
 * unit label to match. Only the displayed text changes; pixelWidth and pixelHeight are not written
 * here, so switching units back and forth leaves the stored size as it was.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class UnitItemListener implements ItemListener {

    private ExportImageDialog dialog;

    UnitItemListener(final ExportImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        // The work depends only on the box's current selection and not on the event, so repeated
        // events for one change write the same text.
        final ExportImageDialog owner = dialog;
        // unit = 'pix'

        if (dialog.unitBox.getSelectedItem().equals("pix")) {
            if (owner.resolutionBox.getSelectedItem().equals("72 dpi")
                    || owner.resolutionBox.getSelectedItem().equals("vector image")) { // resolution '72 dpi' and 'vector image' have the same width and height
                owner.widthField.setText(String.valueOf(owner.pixelWidth));
                owner.heightField.setText(String.valueOf(owner.pixelHeight));

            } else if (owner.resolutionBox.getSelectedItem().equals("300 dpi")) {
                // Pixel values at 300 or 600 dpi use the same integer math as
                // ResolutionItemListener, so both listeners show the same number.
                owner.widthField.setText(String.valueOf(owner.pixelWidth * 300 / 72));
                owner.heightField.setText(String.valueOf(owner.pixelHeight * 300 / 72));
            } else if (owner.resolutionBox.getSelectedItem().equals("600 dpi")) {
                owner.widthField.setText(String.valueOf(owner.pixelWidth * 600 / 72));
                owner.heightField.setText(String.valueOf(owner.pixelHeight * 600 / 72));
            }
            owner.unitLabel.setText(" pix");
        } // unit - 'cm'
        else if (owner.unitBox.getSelectedItem().equals("cm")) {
            // width = pixelWidth / 72 * 2.54 (72dpi)
            owner.widthField.setText(owner.decimalFormat.format((owner.pixelWidth / 72.0) * 2.54));
            owner.heightField.setText(owner.decimalFormat.format((owner.pixelHeight / 72.0) * 2.54));
            owner.unitLabel.setText(" cm");

        } // unit - 'mm'
        else if (owner.unitBox.getSelectedItem().equals("mm")) {
            // 500 pixels give 500/72*25.4 = 176.38..., shown as "176.4".
            owner.widthField.setText(owner.decimalFormat.format((owner.pixelWidth / 72.0) * 25.4));
            owner.heightField.setText(owner.decimalFormat.format((owner.pixelHeight / 72.0) * 25.4));
            owner.unitLabel.setText(" mm");

        } // unit - 'inch'
        else if (owner.unitBox.getSelectedItem().equals("inch")) {
            // The "##.#" pattern drops a zero fraction, so 720 pixels show as "10".
            owner.widthField.setText(owner.decimalFormat.format((owner.pixelWidth / 72.0)));
            owner.heightField.setText(owner.decimalFormat.format((owner.pixelHeight / 72.0)));
            owner.unitLabel.setText(" inch");
        }
    }
}
