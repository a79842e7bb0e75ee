package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to LIPIDdbFrame.advanceSearchItemActionPerformed for the frame given at
 * construction.
 */
final class AdvanceSearchItemListener implements ActionListener
{
  /**
   * Fixed at construction, so the item always acts on the frame it was built for.
   */
  private LIPIDdbFrame frame;

  AdvanceSearchItemListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.advanceSearchItemActionPerformed(e);
  }
}
