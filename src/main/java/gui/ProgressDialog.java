/*
 * Undecorated, always-on-top dialog holding one string-painted progress bar on a colored panel.
 * The constructor builds the layout once through jbInit, and callers then drive the bar with
 * setProgress. The dialog neither shows nor positions itself.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public final class ProgressDialog extends JDialog {
    private JPanel contentPanel = new JPanel();
    private JProgressBar progressBar = new JProgressBar();
    private BorderLayout borderLayout = new BorderLayout();
    private FlowLayout flowLayout = new FlowLayout();

    public ProgressDialog() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.getContentPane().setLayout(borderLayout);
        contentPanel.setLayout(flowLayout);
        progressBar.setStringPainted(true);
        progressBar.setForeground(new Color(39, 125, 255));
        progressBar.setBorder(BorderFactory.createLineBorder(Color.black));
        progressBar.setPreferredSize(new Dimension(490, 16));
        contentPanel.setBackground(new Color(85, 202, 240));
        contentPanel.add(progressBar, null);
        this.getContentPane().add(contentPanel, BorderLayout.CENTER);

        contentPanel.setPreferredSize(new Dimension(500, 25));

        this.setUndecorated(true);
        this.setAlwaysOnTop(true);
    }

    /**
     * Values above 100 are clamped to 100, and fractions are truncated, so 57.9 shows 57%.
     * Negative values reach the bar's default 0-to-100 model, which holds them at 0.
     */
    public final void setProgress(double value) {
        if (value > 100) {
            value = 100;
        }

        progressBar.setValue((int)value);
    }
}
