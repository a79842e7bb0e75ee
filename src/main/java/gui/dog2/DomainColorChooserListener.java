/*
 * OK handler for the color chooser dialog: it copies the chosen color onto the domain dialog's
 * swatch panel, whose background is the domain's color, then redraws the preview with it.
 */
package gui.dog2;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class DomainColorChooserListener implements ActionListener {
    private JColorChooser colorChooser;
    private DomainDialog dialog;

    DomainColorChooserListener(DomainDialog dialog, JColorChooser colorChooser) {
        this.dialog = dialog;
        this.colorChooser = colorChooser;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Color color = this.colorChooser.getColor();
        this.dialog.colorPanel.setBackground(color);
        this.dialog.refreshPreview();
    }
}
