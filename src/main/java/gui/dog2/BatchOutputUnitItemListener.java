package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A combo box change fires twice, once for the deselected and once for the selected item.
 */
final class BatchOutputUnitItemListener implements ItemListener {

    private BatchOutputJDialog dialog;

    BatchOutputUnitItemListener(final BatchOutputJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void itemStateChanged(final ItemEvent event) {
        // Each item change is passed on to BatchOutputJDialog.unitComboBoxItemStateChanged with the
        // dialog.
        BatchOutputJDialog.unitComboBoxItemStateChanged(dialog, event);
    }
}
