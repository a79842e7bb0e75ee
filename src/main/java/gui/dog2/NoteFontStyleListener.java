/*
 * Redraws the note preview on each font style combo item event, so one change of selection
 * triggers two redraws.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class NoteFontStyleListener implements ItemListener {
  private NoteDialog dialog;

  NoteFontStyleListener(final NoteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void itemStateChanged(final ItemEvent e) {
    this.dialog.refreshPreview();
  }
}
