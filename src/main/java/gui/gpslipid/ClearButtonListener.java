/*
 * Forwards each action event to clearButtonActionPerformed on the LIPIDdbFrame given at
 * construction, adding nothing of its own.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearButtonListener implements ActionListener
{
  private LIPIDdbFrame frame;

  ClearButtonListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.clearButtonActionPerformed(e);
  }
}
