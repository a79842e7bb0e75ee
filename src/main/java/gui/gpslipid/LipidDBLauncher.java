/*
 * Creates a LIPIDdbFrame and passes it to GuiUtil.show when run.
 */
package gui.gpslipid;

import gui.GuiUtil;

final class LipidDBLauncher
  implements Runnable
{
  @Override
  public final void run()
  {
    LIPIDdbFrame lipidDB = new LIPIDdbFrame();
    GuiUtil.show(lipidDB);
  }
}
