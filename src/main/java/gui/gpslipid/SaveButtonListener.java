/*
 * Forwards each action event to saveButtonActionPerformed on the LIPIDdbFrame given at
 * construction, adding nothing of its own.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener
{
  private LIPIDdbFrame frame;

  SaveButtonListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.saveButtonActionPerformed(e);
  }
}
