/*
 * Redraws the domain dialog's preview on every item event from the end direction combo, which
 * fires for both deselection and selection.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DomainEndDirectionListener implements ItemListener {
    private DomainDialog dialog;

    DomainEndDirectionListener(DomainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        this.dialog.refreshPreview();
    }
}
