/*
 * Opens the batch frame on run and makes closing that window end the whole program.
 */
package gui.gpslipid;

final class BatchLauncher implements Runnable {

    @Override
    public final void run() {

        GPSLipidBatchFrame frame = new GPSLipidBatchFrame();
        frame.addWindowListener(new ExitOnCloseListener(this));
        frame.setVisible(true);
    }
}
