package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to LIPIDdbFrame.resultSelectionActionPerformed for the frame given at
 * construction.
 */
final class ResultSelectionActionListener implements ActionListener
{
  private LIPIDdbFrame frame;

  ResultSelectionActionListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    LIPIDdbFrame.resultSelectionActionPerformed(this.frame, e);
  }
}
