/*
 * Recomputes the 72 dpi image size each time a key is released in the height field, reading both
 * size fields in the unit shown. With the keep-ratio box checked, the width is derived from the
 * height and written back before the size is stored.
 */
package gui.dog2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class HeightKeyListener extends KeyAdapter {

    private ExportImageDialog dialog;

    HeightKeyListener(final ExportImageDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void keyReleased(KeyEvent event) {
        final ExportImageDialog owner = dialog;
        double targetHeight;
        double targetWidth;
        try {
            targetHeight = Double.parseDouble(owner.heightField.getText());
            targetWidth = Double.parseDouble(owner.widthField.getText());
            if (owner.keepRatioBox.isSelected()) {
                // Height 300 with a ratio of 1.333... gives width 400, written as "400".
                targetWidth = targetHeight * owner.aspectRatio;
                owner.widthField.setText(owner.decimalFormat.format(targetWidth));
            }
            // A side of 0 or less, as while typing "0.5", leaves the previous ratio in place.
            if (targetWidth > 0 && targetHeight > 0) {
                owner.aspectRatio = (float) targetWidth / targetHeight;
            }

            // unit - 'pix'
            if (owner.unitBox.getSelectedItem().equals("pix")) {
                // The field shows pixels at the chosen resolution; the size is kept at 72 dpi.
                double dpi = owner.resolutionDpi();
                // At 300 dpi a field reading 2083 stores 2083*72/300 = 499.92, rounded to 500.
                owner.pixelWidth = (int) Math.round(targetWidth * 72 / dpi);
                owner.pixelHeight = (int) Math.round(targetHeight * 72 / dpi);
            } // unit - 'cm'
            else if (owner.unitBox.getSelectedItem().equals("cm")) {
                // pixelWidth = width * 72 / 2.54 (72dpi)
                owner.pixelWidth = (int) (targetWidth * 72 / 2.54);
                // The cast truncates: 17.6 cm gives 498.9..., stored as 498.
                owner.pixelHeight = (int) (targetHeight * 72 / 2.54);
            } // unit - 'mm'
            else if (owner.unitBox.getSelectedItem().equals("mm")) {
                owner.pixelWidth = (int) (targetWidth * 72 / 25.4);
                owner.pixelHeight = (int) (targetHeight * 72 / 25.4);
            } // unit - 'inch'
            else if (owner.unitBox.getSelectedItem().equals("inch")) {
                // pixelWidth = width * 72 (72dpi)
                owner.pixelWidth = (int) (targetWidth * 72);
                owner.pixelHeight = (int) (targetHeight * 72);
            }

        } catch (java.lang.NumberFormatException e) {
            // incomplete input is ignored until it parses
        }
    }

}
