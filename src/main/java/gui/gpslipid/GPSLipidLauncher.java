/*
 * Runnable that builds a new GPSLipidFrame and shows it through GuiUtil.show.
 */
package gui.gpslipid;

import gui.GuiUtil;

/**
 * Opens the main frame.
 *
 */
final class GPSLipidLauncher implements Runnable {

    @Override
    public final void run() {
        GuiUtil.show(new GPSLipidFrame());
    }

}
