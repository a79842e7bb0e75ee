package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to LIPIDdbFrame.exitItemActionPerformed for the frame given at
 * construction.
 */
final class ExitItemListener implements ActionListener
{
  /**
   * Fixed at construction, so the item always acts on the frame it was built for.
   */
  private LIPIDdbFrame frame;

  ExitItemListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.exitItemActionPerformed(e);
  }
}
