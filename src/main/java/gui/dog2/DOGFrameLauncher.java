/*
 * Runnable that builds a new DOGFrame and shows it through GuiUtil.show.
 */
package gui.dog2;

import gui.GuiUtil;

final class DOGFrameLauncher
implements Runnable {
    @Override
    public final void run() {
        GuiUtil.show(new DOGFrame());
    }
}
