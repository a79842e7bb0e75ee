/*
 * Checks the batch form and, when it is complete, starts a background prediction run with the
 * chosen threshold and PTM options. The submit button is disabled first and turned back on at each
 * early exit, so it cannot start a second run while this one is checked and launched.
 */
package gui.gpslipid;

final class SubmitListener implements java.awt.event.ActionListener {

    private GPSLipidBatchFrame frame;

    SubmitListener(GPSLipidBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        try {
            this.frame.submitButton.setEnabled(false);
            if (this.frame.sequenceFiles.size() == 0) {
                this.frame.submitButton.setEnabled(true);
                javax.swing.JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ",
                        "Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
                return;
            }
            // An empty field stops the run; a field holding only spaces passes this check.
            if (this.frame.exportFolderField.getText().equals("")) {
                this.frame.submitButton.setEnabled(true);
                javax.swing.JOptionPane.showMessageDialog(null, "Please choose a prediction export folder. ",
                        "Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
                return;
            }
            // mediumRadio starts selected and the group allows one selection, so one branch
            // matches; the string stays empty only if no radio is selected.
            String threshold = "";
            if (this.frame.highRadio.isSelected()) {
                threshold = "High";
            } else if (this.frame.mediumRadio.isSelected()) {
                threshold = "Medium";
            } else if (this.frame.lowRadio.isSelected()) {
                threshold = "Low";
            } else if (this.frame.allRadio.isSelected()) {
                threshold = "All";
            }

            SearchFlags opts = new SearchFlags();

            // Each checked box sets one option. Unchecked boxes leave the SearchFlags
            // defaults in place.
            if (this.frame.palmitoylationCheck.isSelected()) {
                opts.setPalmitoylation(true);
            }
            if (this.frame.myristoylationCheck.isSelected()) {
                opts.setMyristoylation(true);
            }
            if (this.frame.farnesylationCheck.isSelected()) {
                opts.setFarnesylation(true);
            }
            if (this.frame.geranylgeranylationCheck.isSelected()) {
                opts.setGeranylgeranylation(true);
            }
            // The run happens on a new thread, so this handler returns at once and the window
            // stays responsive; the button is left disabled on this path.
            new BatchPredictThread(frame, threshold, opts).start();
        } catch (java.awt.HeadlessException ex) {
            // showMessageDialog throws HeadlessException when no display is available; re-enabling
            // the button keeps the form from being left locked.
            this.frame.submitButton.setEnabled(true);
        }
    }
}
