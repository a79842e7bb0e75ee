package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to LIPIDdbFrame.saveItemActionPerformed for the frame given at construction.
 */
final class ExportListener implements ActionListener
{
  private LIPIDdbFrame frame;

  ExportListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.saveItemActionPerformed(e);
  }
}
