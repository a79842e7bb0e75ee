package gui.gpslipid;

final class MyristoylationListener implements java.awt.event.ActionListener {

    private GPSLipidBatchFrame frame;

    MyristoylationListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    /**
     * The checkbox state is read only when Submit is pressed.
     */
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        // Toggling this option needs no immediate action.
    }
}
