package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to LIPIDdbFrame.advanceSearchItemActionPerformed for the frame given at
 * construction.
 */
final class SearchFieldListener implements ActionListener
{
  private LIPIDdbFrame frame;

  SearchFieldListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.advanceSearchItemActionPerformed(e);
  }
}
