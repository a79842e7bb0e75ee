package gui.gpslipid;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Sends every hyperlink event, whatever its type, to the owner's infoPaneHyperlinkUpdate.
 */
final class ForwardingHyperlinkListener implements HyperlinkListener
{
	private LIPIDdbFrame2 owner;
	
	ForwardingHyperlinkListener(LIPIDdbFrame2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e)
	{
		LIPIDdbFrame2.infoPaneHyperlinkUpdate(owner, e);
	}
}
