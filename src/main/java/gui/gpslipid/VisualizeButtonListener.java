/*
 * Forwards each action event to visualizeButtonActionPerformed on the LIPIDdbFrame given at
 * construction, adding nothing of its own.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VisualizeButtonListener implements ActionListener
{
  private LIPIDdbFrame frame;

  VisualizeButtonListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.visualizeButtonActionPerformed(e);
  }
}
