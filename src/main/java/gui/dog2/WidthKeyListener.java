package gui.dog2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class WidthKeyListener extends KeyAdapter {

    private ExportImageDialog dialog;

    WidthKeyListener(final ExportImageDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void keyReleased(KeyEvent event) {
        // Keeps height in step with the typed width, then refreshes pixel sizes and the ratio.
        final ExportImageDialog owner = dialog;
        double targetWidth;
        double targetHeight;
        try {
            targetWidth = Double.parseDouble(owner.widthField.getText());
            targetHeight = Double.parseDouble(owner.heightField.getText());
            if (owner.keepRatioBox.isSelected()) {

                // With ratio 1.5, a typed width of 30 gives a height of 20.
                targetHeight = targetWidth / owner.aspectRatio;
                owner.heightField.setText(owner.decimalFormat.format(targetHeight));
            }
            // Recomputed after every edit, so with the ratio box off, free edits set the ratio
            // used later. A side that reads 0 while it is being typed keeps the last ratio.
            if (targetWidth > 0 && targetHeight > 0) {
                owner.aspectRatio = (float) targetWidth / targetHeight;
            }

            if (owner.unitBox.getSelectedItem().equals("pix")) {
                // The field shows pixels at the chosen resolution; the size is kept at 72 dpi.
                double dpi = owner.resolutionDpi();
                owner.pixelWidth = (int) Math.round(targetWidth * 72 / dpi);
                owner.pixelHeight = (int) Math.round(targetHeight * 72 / dpi);
            } // unit - 'cm'
            else if (owner.unitBox.getSelectedItem().equals("cm")) {
                // pixelWidth = width * 72 / 2.54 (72dpi)
                owner.pixelWidth = (int) (targetWidth * 72 / 2.54);
                // Example: 2.54 cm gives 72 px, and 10 cm gives 283.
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
