/*
 * Runnable that builds a new DemoFrame and shows it through GuiUtil.show.
 */
package gui.dog2;

import gui.GuiUtil;

final class DemoFrameLauncher
implements Runnable {
    @Override
    public final void run() {
        GuiUtil.show(new DemoFrame());
    }
}
