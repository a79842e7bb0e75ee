/*
 * Redraws the domain dialog's preview on every item event from the start direction combo, which
 * fires for both deselection and selection.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DomainStartDirectionListener implements ItemListener {
    private DomainDialog dialog;

    DomainStartDirectionListener(DomainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        this.dialog.refreshPreview();
    }
}
