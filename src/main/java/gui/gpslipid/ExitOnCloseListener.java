/*
 * Window listener that stops the whole JVM with status 0 as soon as the window starts closing.
 */
package gui.gpslipid;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitOnCloseListener extends WindowAdapter {

    ExitOnCloseListener(BatchLauncher launcher) {
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
