/*
 * Forwards each action event to submitButtonActionPerformed on the LIPIDdbFrame given at
 * construction, adding nothing of its own.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener implements ActionListener
{
  private LIPIDdbFrame frame;

  SubmitButtonListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.submitButtonActionPerformed(e);
  }
}
