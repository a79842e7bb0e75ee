/*
 * Pressing the color swatch opens a modal JColorChooser seeded with the swatch's current color;
 * only its OK button, through DomainColorChooserListener, writes a color back, since no cancel
 * listener is given.
 */
package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

import gui.GuiUtil;

final class DomainColorPanelMouseListener extends MouseAdapter {
    private DomainDialog dialog;

    DomainColorPanelMouseListener(DomainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        JColorChooser chooser = new JColorChooser();
        chooser.setColor(this.dialog.colorPanel.getBackground());
        GuiUtil.show(JColorChooser.createDialog(this.dialog, "Color Choose", true, chooser, new DomainColorChooserListener(this.dialog, chooser), null));
    }
}
