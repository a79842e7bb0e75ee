package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to LIPIDdbFrame.exampleButtonActionPerformed for the frame given at
 * construction.
 */
final class ExampleButtonListener implements ActionListener
{
  private LIPIDdbFrame frame;

  ExampleButtonListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.frame.exampleButtonActionPerformed(e);
  }
}
