/*
 * Forwards every hyperlink event, of any type, to infoPaneHyperlinkUpdate on the LIPIDdbFrame
 * given at construction, without filtering it.
 */
package gui.gpslipid;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkUpdateListener implements HyperlinkListener
{
  private LIPIDdbFrame frame;

  HyperlinkUpdateListener(LIPIDdbFrame f)
  {
    this.frame = f;
  }

  @Override
  public final void hyperlinkUpdate(HyperlinkEvent e) {
    this.frame.infoPaneHyperlinkUpdate(e);
  }
}
