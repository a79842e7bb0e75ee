/*
 * Redraws the note preview on every angle combo item event, twice per change since deselect and
 * select both fire.
 */
package gui.dog2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class NoteAngleListener implements ItemListener {
  private NoteDialog dialog;

  NoteAngleListener(final NoteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void itemStateChanged(final ItemEvent e) {
    this.dialog.refreshPreview();
  }
}
