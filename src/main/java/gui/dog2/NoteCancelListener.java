/*
 * Closes the note dialog without assigning result, so a dialog that never passed OK reports null.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoteCancelListener implements ActionListener {
  private NoteDialog dialog;

  NoteCancelListener(final NoteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    this.dialog.dispose();
  }
}
