/*
 * Redraws the line preview on every style combo item event; a selection change fires two, so it
 * redraws twice.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class LineStyleListener implements ItemListener {
  private LineDialog dialog;

  LineStyleListener(final LineDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void itemStateChanged(final ItemEvent e) {
    this.dialog.refreshPreview();
  }
}
