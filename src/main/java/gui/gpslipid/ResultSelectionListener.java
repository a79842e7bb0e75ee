/*
 * Forwards each list selection event to resultListValueChanged on the LIPIDdbFrame given at
 * construction, and keeps no other state.
 */
package gui.gpslipid;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ResultSelectionListener implements ListSelectionListener
{
  private LIPIDdbFrame frame;

  ResultSelectionListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void valueChanged(ListSelectionEvent e) {
    this.frame.resultListValueChanged(e);
  }
}
