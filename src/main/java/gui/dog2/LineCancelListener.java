/*
 * Closes the line dialog without touching its result, so getResult keeps returning the previous
 * value.
 */
package gui.dog2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineCancelListener implements ActionListener {
  private LineDialog dialog;

  LineCancelListener(final LineDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    this.dialog.dispose();
  }
}
